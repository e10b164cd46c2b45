package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A store scroller of chapter cells (ChapterCellAdapter): a tap on a cell goes to onChapterClick
 * with the selected index (MangaQuery kind 0 delivers it).
 */
public abstract class ChapterItemAdapter extends ChapterAdapterBase {
    public final ItemClickCallback onChapterClick;
    /**
     * -1 means no cell is selected.
     */
    public int selectedIndex = -1;

    protected ChapterItemAdapter(SCROLLER_VIEW_TYPE viewType, ItemClickCallback onChapterClick) {
        super(viewType);
        this.onChapterClick = onChapterClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException if a subclass creates a holder that isn't a
        // RecyclerViewHolder.
        onBindViewHolder((RecyclerViewHolder) holder, position);
    }

    /** Binds the cell of this position; the cells' holders are RecyclerViewHolders. */
    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);
}
