package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The items of an item list by id.
 */
public final class ItemSelection {
    /**
     * LinkedHashMap keeps ids in insertion order, and putting an existing id again keeps its
     * place.
     */
    public final Map<String, ItemModel> items = new LinkedHashMap<String, ItemModel>();
}
