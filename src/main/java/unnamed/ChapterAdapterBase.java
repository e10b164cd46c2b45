package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Base of the adapters behind a horizontal store scroller. Every cell of one scroller has the
 * same layout, so the view type is the scroller type's ordinal.
 */
public abstract class ChapterAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SCROLLER_VIEW_TYPE viewType;
    /**
     * This starts as the shared immutable empty list, so subclasses must replace the list rather
     * than add to it.
     */
    public List items = Collections.EMPTY_LIST;

    protected ChapterAdapterBase(SCROLLER_VIEW_TYPE viewType) {
        this.viewType = viewType;
    }

    public final SCROLLER_VIEW_TYPE getViewType() {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so RecyclerView may reuse any cell of this scroller
        // for any other position.
        return viewType.ordinal();
    }

    /**
     * Cells across the screen; 1 unless a subclass sizes its cells in columns.
     */
    public int getColumns() {
        return 1;
    }

    /**
     * One cell's width in pixels where the adapter fixes it; 0 where the cells size themselves.
     */
    public int getItemWidth() {
        return 0;
    }

    public final void notifyItemsChanged() {
        notifyDataSetChanged();
    }
}
