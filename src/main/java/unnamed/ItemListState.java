package unnamed;

import java.util.List;

/**
 * The items an item list shows, in order.
 */
public final class ItemListState {
    public final List items;

    public ItemListState(List items) {
        // The caller's list itself is stored, so later changes to it show here.
        this.items = items;
    }
}
