// Stand-in for firebase-firestore's com.google.firebase.firestore.ListenerRegistration (the SDK is
// not available): stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
