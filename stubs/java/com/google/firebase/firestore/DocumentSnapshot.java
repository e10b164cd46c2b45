// Stand-in for firebase-firestore's com.google.firebase.firestore.DocumentSnapshot (the SDK is not
// available): the fields of one document as read, or none when it does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copyMap(data);
    }

    /** One field by its dotted path, or null when absent. */
    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.readField(data, field);
    }

    public boolean contains(String field) {
        return data != null && FirebaseFirestore.hasField(data, field);
    }
}
