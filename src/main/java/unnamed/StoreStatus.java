package unnamed;

/**
 * Which server list a manga response came from: the store, the user's entitled items, or one
 * series' items.
 */
public enum StoreStatus {
    /**
     * A response from the general store list, not the user's items.
     */
    STORE,
    ENTITLED,
    SERIES
}
