package unnamed;

/**
 * App-wide store of the series-list selection, shared by the view models built with it.
 */
public final class SelectionStore {
}
