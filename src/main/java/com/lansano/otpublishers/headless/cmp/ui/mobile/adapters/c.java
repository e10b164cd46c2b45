/*
 * Holds six views from an illustration purpose item: the purpose title, its header layout, a
 * divider, and the same description, SDK-list-title and powered-by-logo ids that holder a reads.
 * Each lookup is null-checked at construction, so the layout must contain every id.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class c extends RecyclerViewHolder {
    public final TextView u;
    public final RelativeLayout v;
    public final View w;
    public final TextView x;

    public final TextView y;

    public final TextView z;


    public c(View itemView) {
        super(itemView);
        View purposeTitleView = itemView.findViewById(R.id.iab_illustration_purpose_item);
        Checks.checkNotNullExpressionValue(purposeTitleView, "findViewById(...)");
        u = (TextView)purposeTitleView;
        View headerLayout = itemView.findViewById(R.id.iab_illustration_item_header);
        Checks.checkNotNullExpressionValue(headerLayout, "findViewById(...)");
        v = (RelativeLayout)headerLayout;
        // The divider is kept as a plain View, so any view type at that id is accepted; the other
        // five are cast and must match.
        View dividerView = itemView.findViewById(R.id.iab_illustration_purpose_item_divider);
        Checks.checkNotNullExpressionValue(dividerView, "findViewById(...)");
        w = dividerView;
        View descriptionView = itemView.findViewById(R.id.general_vendor_description);
        Checks.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
        x = (TextView)descriptionView;
        View sdkListTitleView = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        Checks.checkNotNullExpressionValue(sdkListTitleView, "findViewById(...)");
        y = (TextView)sdkListTitleView;
        View poweredByLogoView = itemView.findViewById(R.id.view_powered_by_logo);
        Checks.checkNotNullExpressionValue(poweredByLogoView, "findViewById(...)");
        z = (TextView)poweredByLogoView;

    }
}
