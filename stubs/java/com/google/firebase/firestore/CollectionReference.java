// Stand-in for firebase-firestore's com.google.firebase.firestore.CollectionReference (the SDK is
// not available): a collection path, queried as a whole or used to reach its documents.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {

    CollectionReference(String path, FirebaseFirestore firestore) {
        super(path, firestore, new ArrayList<>());
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(FirebaseFirestore.checkPath(collectionPath + "/" + documentPath, false), firestore);
    }
}
