package unnamed;

/** Told when the delete button of a downloaded series row is tapped. */
public interface SeriesDeleteListener {
    /**
     * Receives the row itself, not its position in the list.
     */
    void onItem(SeriesListItem item);
}
