package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;

import unnamed.RecyclerViewHolder;

/** A row holder of the options adapter n, as b's key handling casts it; no built list creates it. */
public class k extends RecyclerViewHolder {
    /**
     * Adds nothing to RecyclerViewHolder; it only carries the row's view.
     */
    public k(View itemView) {
        super(itemView);
    }
}
