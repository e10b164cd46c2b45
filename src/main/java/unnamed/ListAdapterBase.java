package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The adapter of a consent list (RecyclerView.Adapter) under the name the lists use: rows bind
 * through onBindViewHolder of the holder type the list declares, and a list that compares its
 * items keeps them in differ (v replaces them).
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncDiffer differ;

    public ListAdapterBase() {
        // No differ without a callback: calling v on such an adapter throws NullPointerException.
        this.differ = null;
    }

    public ListAdapterBase(ItemCallback callback) {
        this.differ = new AsyncDiffer(this, callback);
    }

    /** Binds every row again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a RecyclerViewHolder is cast to RecyclerHolder, so other holder
        // types throw ClassCastException here.
        if (holder instanceof RecyclerViewHolder) {
            onBindViewHolder((RecyclerViewHolder) holder, position);
        } else {
            onBindViewHolder((RecyclerHolder) holder, position);
        }
    }

    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindViewHolder((RecyclerHolder) holder, position);
    }

    public void onBindViewHolder(RecyclerHolder holder, int position) {
    }

    /** Shows a new list of items. */
    public void v(List items) {
        // Needs the constructor that takes an ItemCallback.
        differ.submitList(items);
    }
}
