// Stand-in for firebase-firestore's com.google.firebase.firestore.WriteBatch (the SDK is not
// available): writes gathered and then applied together; if one fails none is applied.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    /** Fills a batch for FirebaseFirestore.runBatch. */
    public interface Function {
        void apply(WriteBatch batch);
    }

    static final class Write {
        final String path;
        final Map<String, Object> data;
        final boolean merge;
        final boolean update;
        final boolean delete;

        Write(String path, Map<String, Object> data, boolean merge, boolean update, boolean delete) {
            this.path = path;
            this.data = data;
            this.merge = merge;
            this.update = update;
            this.delete = delete;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        return set(document, data, SetOptions.OVERWRITE);
    }

    public WriteBatch set(DocumentReference document, Object data, SetOptions options) {
        add(new Write(document.getPath(), fields(document, data), options.merge, false, false));
        return this;
    }

    public WriteBatch update(DocumentReference document, Map<String, Object> data) {
        add(new Write(document.getPath(), fields(document, data), false, true, false));
        return this;
    }

    public WriteBatch delete(DocumentReference document) {
        add(new Write(document.getPath(), null, false, false, true));
        return this;
    }

    public Task<Void> commit() {
        verifyNotCommitted();
        committed = true;
        return firestore.commit(writes);
    }

    private void add(Write write) {
        verifyNotCommitted();
        writes.add(write);
    }

    private void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    private Map<String, Object> fields(DocumentReference document, Object data) {
        if (document.getFirestore() != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        // Unlike the SDK, which also accepts a custom object and writes its properties as fields,
        // this stub throws IllegalArgumentException for anything but a Map, and for null.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only maps of fields can be written, found "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        return FirebaseFirestore.copyMap((Map<String, Object>) data);
    }
}
