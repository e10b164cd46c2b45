package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;

import unnamed.RecyclerViewHolder;

/** The row of a custom preference of a universal-consent purpose: its title and status (StatusItemViewHolder). */
public final class a extends RecyclerViewHolder {
    public final StatusItemViewHolder item;

    /**
     * Wraps the same item view in a StatusItemViewHolder, so item reads this row's own views.
     */
    public a(View itemView) {
        super(itemView);
        this.item = new StatusItemViewHolder(itemView);
    }
}
