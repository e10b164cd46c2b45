/*
 * Adapts raw snapshot callbacks into results for a downstream Firestore EventListener. Kind 0
 * treats the source as a single document reference and builds a DocumentResult; any other kind
 * treats it as a query and builds a QueryResult. On both paths an error is passed on with a null
 * value and handling stops there. A null value with no error fails the require check.
 */
package unnamed;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class EventForwarder implements EventListener<Object> {
    public final int kind;
    public final EventListener<Object> listener;
    public final Object source;

    public EventForwarder(Object source, EventListener<Object> listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        switch (this.kind) {
            case 0: {
                DocumentResult result;
                DocumentRef reference = (DocumentRef) this.source;
                DocumentLocator key = reference.key;
                SnapshotData data = (SnapshotData) value;
                EventListener<Object> target = this.listener;
                if (error != null) {
                    target.onEvent(null, error);
                    return;
                }
                StateChecks.require(data != null, "Got event without value or error set");
                // A document query matches at most one document, so a snapshot index with two or
                // more entries fails here.
                StateChecks.require(data.documents.index.size() <= 1, "Too many documents returned on a document query");
                DocumentEntry document = (DocumentEntry) data.documents.index.get(key);
                if (document != null) {
                    // The pending flag is true only when this document's key is among the
                    // snapshot's mutated keys.
                    boolean pending = data.mutatedKeys.keys.contains(document.key);
                    FirebaseFirestore firestore = reference.firestore;
                    boolean fromCache = data.fromCache;
                    result = new DocumentResult(firestore, document.key, document, fromCache, pending);
                }
                else {
                    // When no document sits under the reference's key, the result still carries
                    // that key and the cache flag, with no document and pending false, so an
                    // absent document arrives as a normal result rather than an error.
                    FirebaseFirestore firestore = reference.firestore;
                    boolean fromCache = data.fromCache;
                    result = new DocumentResult(firestore, key, null, fromCache, false);
                }
                target.onEvent(result, null);
                return;
            }
            // Any kind other than 0: the source must be a Query, and the whole snapshot is wrapped
            // together with the query and its Firestore instance.
            default: {
                com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) this.source;
                SnapshotData data = (SnapshotData) value;
                EventListener<Object> target = this.listener;
                if (error != null) {
                    target.onEvent(null, error);
                    return;
                }
                StateChecks.require(data != null, "Got event without value or error set");
                QueryResult result = new QueryResult(query, data, query.getFirestore());
                target.onEvent(result, null);
                return;
            }
        }
    }
}
