/*
 * Registers an observer on itself in the constructor, so changes announced through this context
 * are passed on to the wrapped adapter. The row count is read live from the wrapped adapter, and
 * this context never creates rows itself.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's adapter (RecyclerView.Adapter) where the consent screens keep a ListenerContext: the
 * changes they announce reach the adapter and so its list.
 */
public final class AdapterListenerContext extends ListenerContext {
    public final RecyclerView.Adapter<?> adapter;

    public AdapterListenerContext(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        // Only full and range changes are passed on; inserts, removes and moves keep the
        // observer's empty defaults and never reach the wrapped adapter.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        });
    }

    @Override
    public AdapterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Calling this always throws.
        throw new UnsupportedOperationException("the adapter's list creates its rows");
    }

    @Override
    public void onBindViewHolder(AdapterItemHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
