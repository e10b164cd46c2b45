package unnamed;

/** Decides whether a document belongs to a query's result. */
public interface DocumentFilter {
    /**
     * Called once for each candidate document.
     */
    boolean matches(StoredDocument document);
}
