package com.lansano.otpublishers.headless.gcm.firebase;

/** Firebase Analytics was reached to pass the Google consent mode on. */
public final class FirebaseInitSuccess {
    /**
     * This is the single shared instance; the private constructor allows no other.
     */
    public static final FirebaseInitSuccess INSTANCE = new FirebaseInitSuccess();

    private FirebaseInitSuccess() {
    }
}
