package unnamed;

/** The lists the bottom navigation of the library screen can show. */
public enum SeriesListContext {
    /**
     * HOME is opened with the browse tab's value, not a value named after home.
     */
    HOME("SERIES_LIST_EXTRA_CONTEXT_BROWSE_TAB"),
    BROWSE("SERIES_LIST_EXTRA_CONTEXT_BROWSE"),
    FAVORITES("SERIES_LIST_EXTRA_CONTEXT_FAVORITES"),
    PURCHASES("SERIES_LIST_EXTRA_CONTEXT_PURCHASES"),
    DOWNLOADS("SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS");

    /** The SERIES_LIST_EXTRA_CONTEXT value the series list is opened with. */
    public final String extraContext;

    SeriesListContext(String extraContext) {
        this.extraContext = extraContext;
    }
}
