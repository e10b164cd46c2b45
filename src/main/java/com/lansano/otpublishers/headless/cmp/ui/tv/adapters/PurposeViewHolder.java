/*
 * Holds the header, text and divider views of one illustration purpose row, looked up once when
 * the holder is created so that binding code can reuse them.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public final class PurposeViewHolder extends RecyclerViewHolder {
    public final RelativeLayout header;
    public final TextView purposeItem;
    public final View divider;

    public PurposeViewHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout lacks an id.
        this.purposeItem = (TextView) view.findViewById(R.id.iab_illustration_purpose_item);
        this.header = (RelativeLayout) view.findViewById(R.id.iab_illustration_item_header);
        this.divider = view.findViewById(R.id.iab_illustration_purpose_item_divider);
    }
}
