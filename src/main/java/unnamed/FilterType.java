package unnamed;

/** Series list filter: every series, those with chapters, or those with volumes. */
public enum FilterType {
    /**
     * ALL applies no restriction; the other two each narrow the list.
     */
    ALL,
    SUB_CHAPTERS,
    VOLUMES
}
