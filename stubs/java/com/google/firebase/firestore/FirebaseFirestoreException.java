// Stand-in for firebase-firestore's com.google.firebase.firestore.FirebaseFirestoreException (the
// SDK is not available): a failed Firestore operation with its status code.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Only two codes exist here; the SDK's Code enum has the full set of gRPC status codes, such
     * as OK, ABORTED and UNAVAILABLE.
     */
    public enum Code { INVALID_ARGUMENT, NOT_FOUND }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
