/*
 * Holds the purpose-row TextView of an item; the lookup is not null-checked, so u is null when the
 * layout lacks that id.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public final class a0 extends RecyclerViewHolder {
    public final TextView u;

    public a0(View itemView) {
        super(itemView);
        u = itemView.findViewById(R.id.vd_purpose_item);
    }
}
