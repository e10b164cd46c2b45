/*
 * Looks up the views of one group row once, when the holder is built, and keeps them in final
 * fields. The listeners e and f later read its switches C, D and E from here.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

/**
 * Fields u through B are TextViews, C, D and E are SwitchCompat switches, F is a plain View and G
 * is a LinearLayout, each found by its resource id.
 */
public final class g extends RecyclerViewHolder {

    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    public final TextView B;
    public final SwitchCompat C;
    public final SwitchCompat D;
    public final SwitchCompat E;
    public final View F;
    public final LinearLayout G;

    /**
     * Each lookup is passed to Checks.checkNotNullExpressionValue before it is assigned. The
     * switches and G are cast from View, so an id bound to a different widget type fails with a
     * ClassCastException while the holder is being built.
     */
    public g(View view) {
        super(view);
        TextView findViewById = view.findViewById(R.id.view_iab_illustration);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.u = findViewById;
        TextView findViewById2 = view.findViewById(R.id.tv_consent);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.v = findViewById2;
        TextView findViewById3 = view.findViewById(R.id.tv_legit_Int);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.w = findViewById3;
        TextView findViewById4 = view.findViewById(R.id.sub_group_name);
        Checks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.x = findViewById4;
        TextView findViewById5 = view.findViewById(R.id.pc_details_group_vendor_count);
        Checks.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.y = findViewById5;
        TextView findViewById6 = view.findViewById(R.id.sub_group_desc);
        Checks.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.z = findViewById6;
        TextView findViewById7 = view.findViewById(R.id.alwaysActiveTextChild);
        Checks.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.A = findViewById7;
        TextView findViewById8 = view.findViewById(R.id.alwaysActiveText_non_iab);
        Checks.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.B = findViewById8;
        // C holds consent_toggle, which e uses for type 0 and f uses for type 1.
        View findViewById9 = view.findViewById(R.id.consent_toggle);
        Checks.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.C = (SwitchCompat) findViewById9;
        // D holds legitInt_toggle, used by the default branch of e and by type 0 of f.
        View findViewById10 = view.findViewById(R.id.legitInt_toggle);
        Checks.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.D = (SwitchCompat) findViewById10;
        // E holds consent_toggle_non_iab, used by type 1 of e and by the default branch of f.
        View findViewById11 = view.findViewById(R.id.consent_toggle_non_iab);
        Checks.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.E = (SwitchCompat) findViewById11;
        View findViewById12 = view.findViewById(R.id.item_divider);
        Checks.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.F = findViewById12;
        // G is cast to LinearLayout, so group_name_layout must name a LinearLayout or a subclass
        // of it.
        View findViewById13 = view.findViewById(R.id.group_name_layout);
        Checks.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.G = (LinearLayout) findViewById13;
    }

}
