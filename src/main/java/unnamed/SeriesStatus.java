package unnamed;

/** Whether a series list is still loading, has rows, or has nothing to show. */
public enum SeriesStatus {
    LOADING,
    CONTENT,
    /**
     * SeriesObserver shows the empty state for NO_CONTENT even when rows are given.
     */
    NO_CONTENT
}
