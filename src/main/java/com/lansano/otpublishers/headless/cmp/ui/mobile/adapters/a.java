/*
 * Holds four TextViews looked up by id from a vendor-details purpose item view: the purpose row,
 * the description, the SDK list title and the view at the powered-by logo id. Each lookup is
 * null-checked and then cast, so a layout that lacks any of these ids, or holds a non-TextView at
 * one, fails when the holder is built.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class a extends RecyclerViewHolder {
    public final TextView v;
    public final TextView u;

    public final TextView w;

    public final TextView x;

    public a(View itemView) {
        super(itemView);
        View purposeItemView = itemView.findViewById(R.id.vd_purpose_item);
        Checks.checkNotNullExpressionValue(purposeItemView, "findViewById(...)");
        u = (TextView)purposeItemView;
        View descriptionView = itemView.findViewById(R.id.general_vendor_description);
        Checks.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
        v = (TextView)descriptionView;
        View sdkListTitleView = itemView.findViewById(R.id.general_vendor_sdk_list_title);
        Checks.checkNotNullExpressionValue(sdkListTitleView, "findViewById(...)");
        w = (TextView)sdkListTitleView;
        View poweredByLogoView = itemView.findViewById(R.id.view_powered_by_logo);
        Checks.checkNotNullExpressionValue(poweredByLogoView, "findViewById(...)");
        x = (TextView)poweredByLogoView;

    }
}
