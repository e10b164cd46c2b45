package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;

import unnamed.RecyclerViewHolder;

/** A row holder of the options adapter n, as b's key handling (kind 2) casts it: the disclosure rows. */
public class z extends RecyclerViewHolder {
    public z(View itemView) {
        super(itemView);
    }
}
