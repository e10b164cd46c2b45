package unnamed;

/**
 * The tabs of the series page: chapters, volumes and more like this.
 */
public enum BreadcrumbEntry {
    /**
     * Declaration order sets ordinal(), so reordering changes any value stored or compared by
     * ordinal.
     */
    UploadTab,
    DetailTab,
    SimilarTab
}
