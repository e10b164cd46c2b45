package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of a list of selectable items: the items by id and the list the screen shows.
 */
public final class ItemViewState extends ViewModel {
    public final SelectionStore store;
    /**
     * Created with the view model, so it lives as long as the view model does.
     */
    public final ItemSelection selection = new ItemSelection();
    /**
     * Holds no value until one is set, so observers receive nothing before then.
     */
    public final MutableLiveData<ItemListState> listState = new MutableLiveData<ItemListState>();

    public ItemViewState(SelectionStore store) {
        this.store = store;
    }
}
