package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;

import unnamed.RecyclerViewHolder;

/** A row holder of the options adapter n, as b's key handling (kind 3) casts it: the domain rows. */
public class b0 extends RecyclerViewHolder {
    /**
     * Adds nothing to RecyclerViewHolder; it only carries the row's view.
     */
    public b0(View itemView) {
        super(itemView);
    }
}
