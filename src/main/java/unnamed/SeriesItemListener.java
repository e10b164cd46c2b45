package unnamed;

/** Told about a tap on a row of the series list. */
public interface SeriesItemListener {
    /**
     * Receives the tapped row itself, not its position.
     */
    void onItem(SeriesListItem item);
}
