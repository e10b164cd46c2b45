package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public final class r extends RecyclerViewHolder {
    public final TextView u;
    public final CheckBox v;
    public final View w;


    public r(final View itemView) {
        super(itemView);
        this.u = (TextView) itemView.findViewById(R.id.purpose_name);
        this.v = (CheckBox) itemView.findViewById(R.id.purpose_select);
        this.w = itemView.findViewById(R.id.purpose_name_divider);
    }
}
