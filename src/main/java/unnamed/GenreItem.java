package unnamed;

/** A genre of the store's filter list: its key, kind, whether it is chosen, and its rank. */
public final class GenreItem {
    public final String key;
    public final GenreCategory category;
    /**
     * The only mutable field: selection changes in place, while key, category and rank stay fixed.
     */
    public boolean selected;
    public final int priority;

    public GenreItem(String key, GenreCategory category, boolean selected, int priority) {
        this.key = key;
        this.category = category;
        this.selected = selected;
        this.priority = priority;
    }
}
