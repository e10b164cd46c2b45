package unnamed;

/** The adapter of a consent list that compares its items (ListAdapter) under the name the lists use. */
public abstract class DiffListAdapter extends ListAdapterBase {
    public DiffListAdapter(ItemCallback callback) {
        // The callback decides which items count as the same, and so which rows move or redraw.
        super(callback);
    }
}
