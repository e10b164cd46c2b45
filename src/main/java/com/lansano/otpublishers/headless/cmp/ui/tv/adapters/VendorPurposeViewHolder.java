package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

/**
 * Holds the single text view of one purpose row in the vendor details.
 */
public final class VendorPurposeViewHolder extends RecyclerView.ViewHolder {

    public final TextView purposeText;

    public VendorPurposeViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tv_vd_purpose_item);
        this.purposeText = (TextView) viewFindViewById;
    }
}
