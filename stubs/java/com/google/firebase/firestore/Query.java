// Stand-in for firebase-firestore's com.google.firebase.firestore.Query (the SDK is not
// available): the documents directly in one collection that pass every filter.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class Query {
    final String collectionPath;
    final FirebaseFirestore firestore;
    private final List<Filter> filters;

    Query(String collectionPath, FirebaseFirestore firestore, List<Filter> filters) {
        this.collectionPath = collectionPath;
        this.firestore = firestore;
        this.filters = Collections.unmodifiableList(filters);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query where(Filter filter) {
        List<Filter> next = new ArrayList<>(filters);
        next.add(filter);
        return new Query(collectionPath, firestore, next);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(Filter.equalTo(field, value));
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(Filter.greaterThan(field, value));
    }

    /**
     * Unlike the SDK, whose get() finishes later, after reading from the server or the local
     * cache, this returns a task that is already complete, holding a snapshot built synchronously
     * at the call.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(firestore.mainExecutor, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Watch<QuerySnapshot>(executor, listener) {
            @Override
            QuerySnapshot snapshot() {
                return Query.this.snapshot();
            }

            @Override
            Object key(QuerySnapshot snapshot) {
                List<Object> key = new ArrayList<>();
                for (DocumentSnapshot document : snapshot.getDocuments()) {
                    key.add(document.getReference().getPath());
                    key.add(document.getData());
                }
                return key;
            }
        });
    }

    private QuerySnapshot snapshot() {
        return new QuerySnapshot(this, firestore.readCollection(collectionPath, filters));
    }
}
