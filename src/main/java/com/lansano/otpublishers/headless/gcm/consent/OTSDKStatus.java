package com.lansano.otpublishers.headless.gcm.consent;

/** Whether the user has answered the consent prompt that Google consent mode follows. */
public enum OTSDKStatus {
    /**
     * This is the status of a new OTGoogleConsentModeData, before any answer is given.
     */
    NOT_INITIALIZED,
    NOT_CONSENTED,
    CONSENT_GIVEN
}
