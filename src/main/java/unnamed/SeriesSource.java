package unnamed;

/** Which series a list shows: the store's, the user's favorites, purchases or downloads. */
public enum SeriesSource {
    /**
     * The default source of SeriesQueryState.
     */
    BROWSE,
    FAVORITES,
    PURCHASES,
    DOWNLOADS
}
