package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A store scroller of manga (volume) cells (MangaScrollerAdapter): a tap on a cell goes to
 * callback with the scroller's item type (MangaQuery's click kind delivers it).
 */
public abstract class MangaItemAdapter extends ChapterAdapterBase {
    public final ItemClickCallback callback;
    public final int itemType;

    protected MangaItemAdapter(SCROLLER_VIEW_TYPE viewType, ItemClickCallback callback) {
        super(viewType);
        this.callback = callback;
        // The type is the ordinal, so reordering SCROLLER_VIEW_TYPE changes the type the callback
        // receives.
        this.itemType = viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not RecyclerViewHolder throw ClassCastException here.
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    /** Binds the cell of this position (the name the manga cells' adapter gives onBindViewHolder). */
    public abstract void bindViewHolder(RecyclerViewHolder holder, int position);
}
