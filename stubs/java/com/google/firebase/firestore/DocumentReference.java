// Stand-in for firebase-firestore's com.google.firebase.firestore.DocumentReference (the SDK is not
// available): one document path in the in-memory store of FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    private final String path;
    private final FirebaseFirestore firestore;

    DocumentReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(FirebaseFirestore.checkPath(path + "/" + collectionPath, true), firestore);
    }

    /**
     * This reads the in-memory store and returns a task that is already complete, where the real
     * get reaches the server or cache and completes later.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    /** Replaces the document with the given fields. */
    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.batch().set(this, data, options).commit();
    }

    /** Changes the given fields (dotted paths reach into maps); fails when the document is missing. */
    public Task<Void> update(Map<String, Object> data) {
        return firestore.batch().update(this, data).commit();
    }

    public Task<Void> delete() {
        return firestore.batch().delete(this).commit();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(firestore.mainExecutor, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        DocumentReference reference = this;
        return firestore.listen(new FirebaseFirestore.Watch<DocumentSnapshot>(executor, listener) {
            @Override
            DocumentSnapshot snapshot() {
                return new DocumentSnapshot(reference, firestore.read(path));
            }

            @Override
            Object key(DocumentSnapshot snapshot) {
                return snapshot.getData();
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && path.equals(((DocumentReference) other).path)
                && firestore == ((DocumentReference) other).firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
