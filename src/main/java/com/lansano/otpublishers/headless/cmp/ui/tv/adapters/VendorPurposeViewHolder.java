/*
 * Holds a single purpose text label, looked up once by the tv_vd_purpose_item id when the holder
 * is built, so binding can set text without searching again.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public final class VendorPurposeViewHolder extends RecyclerViewHolder {

    public final TextView purposeText;

    public VendorPurposeViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tv_vd_purpose_item);
        this.purposeText = (TextView) viewFindViewById;
    }
}
