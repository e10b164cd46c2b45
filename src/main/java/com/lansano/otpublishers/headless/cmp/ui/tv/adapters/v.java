package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

/**
 * A row of a TV purpose filter (a map of picked ids to names): the purpose's name (u), its check box (v) and its
 * card (w), which takes the focus.
 */
public final class v extends RecyclerViewHolder {
    public final TextView u;
    public final CheckBox v;
    public final View w;

    public v(View itemView) {
        super(itemView);
        this.u = itemView.findViewById(R.id.ot_tv_filter_purpose);
        this.v = itemView.findViewById(R.id.ot_tv_filter_item_cb);
        this.w = itemView.findViewById(R.id.ot_tv_filter_item_card);
    }
}
