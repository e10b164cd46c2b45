package unnamed;

import java.util.List;

/** The remote_documents table of the local store. */
public final class DocumentStore {
    public final SqlitePersistence persistence;

    public DocumentStore(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    /** Deletes the documents with these encoded paths. */
    public void removeAll(List paths) {
        // One statement per path; an empty list deletes nothing.
        for (Object path : paths) {
            persistence.execute("DELETE FROM remote_documents WHERE path = ?", path);
        }
    }
}
