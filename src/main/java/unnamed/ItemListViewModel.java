package unnamed;

import kotlin.Lazy;

/**
 * A screen listing selectable items: its view model (taken lazily) and the adapter that shows the
 * items.
 */
public class ItemListViewModel {
    public final Lazy<ItemViewState> stateHolder;
    public BaseItemAdapter adapter;

    /**
     * The view model stays lazy until it is first read; adapter starts null.
     */
    public ItemListViewModel(Lazy<ItemViewState> stateHolder) {
        this.stateHolder = stateHolder;
    }
}
