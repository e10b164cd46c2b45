/*
 * Holds references to the views of one disclosure row so binding code can fill them without
 * searching the view tree again. The row has five sections, named id, type, ls, domain and
 * purpose. Each section has a label TextView and a LinearLayout container. Every section but
 * purpose also has a value TextView; purpose shows its values in a RecyclerView instead. The
 * constructor resolves all fifteen views by resource id in one pass and hands each result to
 * Checks before casting it, so the inflated layout must carry every id with a matching view type.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class DisclosureViewHolder extends z {
    public final TextView domainLabel;
    public final TextView idLabel;
    public final TextView typeLabel;
    public final TextView lsLabel;
    public final TextView purposeLabel;
    public final TextView domainValue;
    public final TextView idValue;
    public final TextView typeValue;
    public final TextView lsValue;
    /**
     * The purpose section's value area is a list rather than a single TextView, so its items come
     * from a RecyclerView adapter of their own.
     */
    public final RecyclerView purposeList;
    /**
     * Section containers, one per section, fetched from the ids that end in _lyt.
     */
    public final LinearLayout domainLayout;
    public final LinearLayout typeLayout;
    public final LinearLayout lsLayout;
    public final LinearLayout purposeLayout;
    public final LinearLayout idLayout;

    /**
     * view is the inflated row. A cast throws ClassCastException when an id resolves to a view of
     * another type, for example if disclosure_purpose_listview were a TextView.
     */
    public DisclosureViewHolder(View view) {
        super(view);

        // Labels are resolved first, then values, the list and the containers; the order is free
        // because no lookup depends on another.
        View findViewById = view.findViewById(R.id.disclosure_id_label);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        idLabel = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.disclosure_type_label);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        typeLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.disclosure_ls_label);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        lsLabel = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.disclosure_domain_label);
        Checks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        domainLabel = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.disclosure_purpose_label);
        Checks.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        purposeLabel = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.disclosure_id_val);
        Checks.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        idValue = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.disclosure_type_val);
        Checks.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        typeValue = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.disclosure_ls_val);
        Checks.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        lsValue = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.disclosure_domain_val);
        Checks.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        domainValue = (TextView) findViewById9;
        // Only this id is cast to RecyclerView; every other value id is cast to TextView.
        View findViewById10 = view.findViewById(R.id.disclosure_purpose_listview);
        Checks.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        purposeList = (RecyclerView) findViewById10;
        // The five containers follow, starting with the id section even though idLayout is
        // declared last.
        View findViewById11 = view.findViewById(R.id.disclosure_id_lyt);
        Checks.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        idLayout = (LinearLayout) findViewById11;
        View findViewById12 = view.findViewById(R.id.disclosure_type_lyt);
        Checks.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        typeLayout = (LinearLayout) findViewById12;
        View findViewById13 = view.findViewById(R.id.disclosure_ls_lyt);
        Checks.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        lsLayout = (LinearLayout) findViewById13;
        View findViewById14 = view.findViewById(R.id.disclosure_domain_lyt);
        Checks.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        domainLayout = (LinearLayout) findViewById14;
        View findViewById15 = view.findViewById(R.id.disclosure_purpose_lyt);
        Checks.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        purposeLayout = (LinearLayout) findViewById15;
    }
}
