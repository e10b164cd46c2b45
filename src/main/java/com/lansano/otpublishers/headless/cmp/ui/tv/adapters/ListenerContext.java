package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A TV consent list's adapter (RecyclerView.Adapter) under the name its row listeners use: its
 * rows are bound again (notifyDataChanged, refresh), which hands the focus back to the row that
 * had it.
 */
public abstract class ListenerContext<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Both rebind every row, so ConsentAdapter's focus hand-back in onBindViewHolder runs again.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
