package com.lansano.otpublishers.headless.gcm.consent;

/** The status of one Google consent mode type. */
public enum OTGCMConsentStatus {
    /**
     * There are only two states; a type that has not been set yet is held as DENIED.
     */
    GRANTED,
    DENIED
}
