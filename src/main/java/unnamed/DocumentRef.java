package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * A listened-to document: its path in its database.
 */
public final class DocumentRef {
    public final DocumentLocator key;
    /**
     * The same path in another database is another document.
     */
    public final FirebaseFirestore firestore;

    public DocumentRef(DocumentLocator key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
