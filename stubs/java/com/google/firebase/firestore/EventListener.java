// Stand-in for firebase-firestore's com.google.firebase.firestore.EventListener (the SDK is not
// available): receives each new snapshot, or the error that ended the listen.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
