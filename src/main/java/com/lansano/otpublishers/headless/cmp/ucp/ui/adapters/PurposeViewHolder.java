/*
 * Looks up and holds the views of one purpose row so an adapter can bind it without repeated
 * findViewById calls. These are two text views for name and description, a SwitchCompat toggle,
 * and two nested RecyclerViews for the topic list and the child list. All lookups happen once, in
 * the constructor, against the inflated item view, so the layout must contain every id referenced
 * here.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class PurposeViewHolder extends RecyclerViewHolder {
    public final TextView descriptionView;
    public final TextView nameView;
    public final SwitchCompat toggle;
    public final RecyclerView topicList;
    public final RecyclerView childList;

    public PurposeViewHolder(View itemView) {
        super(itemView);
        // Each lookup result is passed to Checks.checkNotNullExpressionValue and then cast to its
        // widget type; the cast throws ClassCastException if an id names a different kind of view.
        View findViewById = itemView.findViewById(R.id.purpose_description);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.descriptionView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.purpose_name);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.purpose_toggle);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.toggle = (SwitchCompat) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.consent_preferences_list_topic);
        Checks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.topicList = (RecyclerView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.consent_preferences_list_child);
        Checks.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.childList = (RecyclerView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.purpose_divider);
        Checks.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
    }
}
