package unnamed;

/**
 * Applies a filter request to the list it owns.
 */
public interface FilterHandler {
    /**
     * request holds the text query and the type to filter by.
     */
    void applyFilter(FilterRequest request);
}
