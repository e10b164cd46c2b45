package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseFragment;

/**
 * An options list of the TV screens (the screen q, its rows o, n: down from the last row leaves
 * the list) as b's key handling (kinds 1-5) reads it; the TV vendor disclosures extend it.
 */
public abstract class n extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseFragment q;
    public Object o;
    public boolean n;

    /** Handles the centre key on an option row; true when it did. No row of these lists does. */
    public boolean y(k holder) {
        // Returns false, so the centre key is never reported as handled here.
        return false;
    }

    /** The number of rows (getItemCount). */
    public final int e() {
        return getItemCount();
    }
}
