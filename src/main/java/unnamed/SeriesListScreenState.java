package unnamed;

/** The state of the series page's list that the last-read link returns it to (ChapterListViewModel.state). */
public enum SeriesListScreenState {
    /**
     * The only value, so the page always returns to its default list state.
     */
    DEFAULT
}
