package unnamed;

/**
 * The list of the series page whose sort order is flipped.
 */
public enum SortTarget {
    /**
     * Each sort event names one of these two lists; there is no other target.
     */
    VOLUMES,
    CHAPTERS
}
