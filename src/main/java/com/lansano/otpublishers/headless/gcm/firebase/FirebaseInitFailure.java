package com.lansano.otpublishers.headless.gcm.firebase;

/** Firebase Analytics could not be reached to pass the Google consent mode on: why. */
public final class FirebaseInitFailure {
    public final String message;
    public final Throwable cause;

    /**
     * Without a cause, cause stays null, so readers must check it before use.
     */
    public FirebaseInitFailure(String message) {
        this(message, null);
    }

    public FirebaseInitFailure(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }
}
