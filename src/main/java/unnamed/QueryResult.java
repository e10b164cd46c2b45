/*
 * Holder with final fields that ties a query to one snapshot of its matches and to the Firestore
 * instance that produced it.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

/**
 * The documents a listened-to query matched at one moment.
 */
public final class QueryResult {
    public final Query query;
    public final SnapshotData snapshot;
    public final FirebaseFirestore firestore;

    public QueryResult(Query query, SnapshotData snapshot, FirebaseFirestore firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
