// Stand-in for firebase-firestore's com.google.firebase.firestore.QueryDocumentSnapshot (the SDK is
// not available): a document in a query result, which always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
