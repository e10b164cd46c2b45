/*
 * RecyclerView adapter over a list that it owns. setItems replaces the list's contents and reports
 * a full data change. View holders come from the optional PurchaseStateHandler factory first. The
 * subclass hook createDefaultViewHolder is used when there is no factory or the factory returns
 * null. Binding skips any position for which CollectionUtils.getOrNull gives null; other positions
 * go to bindItem.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final PurchaseStateHandler factory;
   

    public BaseItemAdapter(PurchaseStateHandler factory) {
        // The list is created once and only changed in place, so items always refers to the same
        // instance.
        this.items = new ArrayList<Object>();
        this.factory = factory;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(final int index) {
        final List items = this.items;
        if (CollectionUtils.getOrNull(index, items) != null) {
            items.get(index);
        }
        return -1L;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Every item has view type 0; the get only throws IndexOutOfBoundsException for a position
        // outside the list.
        this.items.get(position);
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Object item = CollectionUtils.getOrNull(position, this.items);
        if (item != null) {
            this.bindItem(holder, position, item);
        }
    }

    public abstract void bindItem(final RecyclerView.ViewHolder holder, final int position, final Object item);

    /**
     * The holder for a view type when the factory gives none.
     */
    public abstract RecyclerView.ViewHolder createDefaultViewHolder(final ViewGroup viewGroup, final int viewType);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder recyclerViewHolder = null;
        final PurchaseStateHandler factory = this.factory;
        RecyclerView.ViewHolder recyclerViewHolder2 = recyclerViewHolder;
        if (factory != null) {
            final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Checks.checkNotNullExpressionValue(from, "from(...)");
            // The factory gets an inflater for the parent's context, the parent and the view type;
            // a null result falls through to the default holder.
            recyclerViewHolder2 = (RecyclerView.ViewHolder) factory.invoke(from, viewGroup, viewType);
        }
        if (recyclerViewHolder2 != null) {
            recyclerViewHolder = recyclerViewHolder2;
        }
        else {
            recyclerViewHolder = this.createDefaultViewHolder(viewGroup, viewType);
        }
        return recyclerViewHolder;
    }

    public final void setItems(final List collection) {
        // The elements are copied into the owned list, so later changes to the caller's list are
        // not seen until setItems is called again.
        Checks.checkNotNullParameter(collection, "items");
        final List items = this.items;
        items.clear();
        items.addAll(collection);
        this.notifyDataSetChanged();
    }
}
