/*
 * Holds one list of items in a final field, stored as passed without copying.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder {
    public final List items;

    public ItemListHolder(List list) {
        this.items = list;
    }
}
