package com.lansano.otpublishers.headless.gcm.consent;

/**
 * The Google consent mode state the consent part keeps (OT_CMP_GCM_DATA): the status of each
 * consent type and whether the user has answered.
 */
public final class OTGoogleConsentModeData {
    private OTGoogleConsentType consentType;
    private OTSDKStatus sdkStatus;

    public OTGoogleConsentModeData() {
        // A new state has every type DENIED and no answer recorded yet.
        this(new OTGoogleConsentType(), OTSDKStatus.NOT_INITIALIZED);
    }

    public OTGoogleConsentModeData(OTGoogleConsentType consentType, OTSDKStatus sdkStatus) {
        this.consentType = consentType;
        this.sdkStatus = sdkStatus;
    }

    /**
     * Returns the held object itself, so changes made through it change this state too.
     */
    public OTGoogleConsentType getConsentType() {
        return consentType;
    }

    public void setConsentType(OTGoogleConsentType consentType) {
        this.consentType = consentType;
    }

    public OTSDKStatus getSdkStatus() {
        return sdkStatus;
    }

    public void setSdkStatus(OTSDKStatus sdkStatus) {
        this.sdkStatus = sdkStatus;
    }

    @Override
    public String toString() {
        return "OTGoogleConsentModeData(consentType=" + consentType + ", sdkStatus=" + sdkStatus + ")";
    }
}
