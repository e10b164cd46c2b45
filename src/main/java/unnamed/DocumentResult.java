package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The state of one listened-to document: its fields (null when it does not exist), whether they
 * came from the cache and whether local writes are pending.
 */
public final class DocumentResult {
    public final FirebaseFirestore firestore;
    public final DocumentLocator key;
    /**
     * Null when the document does not exist; key is still set.
     */
    public final DocumentEntry document;
    /**
     * True when the fields were read locally rather than from the server.
     */
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public DocumentResult(FirebaseFirestore firestore, DocumentLocator key, DocumentEntry document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
