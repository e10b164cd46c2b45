package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * A Firestore path built a segment at a time (collection, document, collection, ...), as
 * LazyValueFactory builds the data-model versions' path; a path of odd length names a collection.
 */
public final class FirestoreRef {
    public final PathSegments path;
    public final FirebaseFirestore firestore;

    public FirestoreRef(PathSegments path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public FirestoreRef collection(String segment) {
        // Answers a new ref and leaves this one unchanged, so a shared prefix can be extended more
        // than once.
        return new FirestoreRef(path.append(segment), firestore);
    }

    public FirestoreRef document(String segment) {
        // Identical to collection; the kind follows from the segment count alone.
        return new FirestoreRef(path.append(segment), firestore);
    }
}
