package unnamed;

/** What a filter entry filters by. */
public enum GenreCategory {
    /**
     * The only constant, so every GenreItem's category is GENRE or null.
     */
    GENRE
}
