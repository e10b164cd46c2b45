package unnamed;

/** The garbage collector's access to the persistence it cleans. */
public final class LruDelegate {
    public final SqlitePersistence persistence;

    public LruDelegate(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    /** Drops a document's target references. */
    public void removeReferences(String encodedPath) {
        // Only the document's rows in target_documents are deleted. The path is bound as a
        // parameter.
        persistence.execute("DELETE FROM target_documents WHERE path = ?", encodedPath);
    }
}
