package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * One row of the home store: a titled horizontal scroller whose adapter a subclass builds and
 * keeps fed from its view model. owner is told when the row's content changes in a way that
 * needs the rows rebuilt.
 */
public abstract class ListConsumer {
    public final HomeSection type;
    public final Function0 owner;
    public String title;
    public boolean visible = true;
    public boolean hasMore;

    protected ListConsumer(HomeSection type, Function0 owner) {
        this.type = type;
        this.owner = owner;
    }

    public abstract ChapterAdapterBase getAdapter();

    public abstract SCROLLER_VIEW_TYPE getViewType();

    /**
     * Shows newItems in the scroller.
     */
    public void updateItems(List newItems) {
        // The adapter keeps the list passed in, not a copy, so later changes to newItems show
        // through it. owner is not called here.
        ChapterAdapterBase adapter = getAdapter();
        adapter.items = newItems;
        adapter.notifyItemsChanged();
    }
}
