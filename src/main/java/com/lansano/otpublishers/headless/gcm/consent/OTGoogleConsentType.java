/*
 * Keeps one status for each of the seven Google consent mode types as a plain mutable holder, one
 * field per type with a matching getter and setter pair. OTGoogleConsentModeData holds one of
 * these next to its OTSDKStatus, and its no-argument constructor creates a fresh one. Nothing here
 * ties the types together, so each setter changes only its own field.
 */
package com.lansano.otpublishers.headless.gcm.consent;

/**
 * The Google consent mode types with their status (each DENIED until the stored consent says
 * otherwise).
 */
public final class OTGoogleConsentType {
    /**
     * Field initialisers give every new instance all seven types DENIED, so a reader sees a full
     * denial until some caller sets a type to GRANTED.
     */
    private OTGCMConsentStatus adStorage = OTGCMConsentStatus.DENIED;
    private OTGCMConsentStatus adUserData = OTGCMConsentStatus.DENIED;
    private OTGCMConsentStatus adPersonalization = OTGCMConsentStatus.DENIED;
    private OTGCMConsentStatus functionalityStorage = OTGCMConsentStatus.DENIED;
    private OTGCMConsentStatus personalizationStorage = OTGCMConsentStatus.DENIED;
    private OTGCMConsentStatus securityStorage = OTGCMConsentStatus.DENIED;
    private OTGCMConsentStatus analyticsStorage = OTGCMConsentStatus.DENIED;

    public OTGCMConsentStatus getAdStorage() {
        return adStorage;
    }

    /**
     * Setters take the value as given with no check, so passing null stores null and the getter
     * and toString then return or print null.
     */
    public void setAdStorage(OTGCMConsentStatus status) {
        adStorage = status;
    }

    public OTGCMConsentStatus getAdUserData() {
        return adUserData;
    }

    public void setAdUserData(OTGCMConsentStatus status) {
        adUserData = status;
    }

    public OTGCMConsentStatus getAdPersonalization() {
        return adPersonalization;
    }

    public void setAdPersonalization(OTGCMConsentStatus status) {
        adPersonalization = status;
    }

    public OTGCMConsentStatus getFunctionalityStorage() {
        return functionalityStorage;
    }

    public void setFunctionalityStorage(OTGCMConsentStatus status) {
        functionalityStorage = status;
    }

    public OTGCMConsentStatus getPersonalizationStorage() {
        return personalizationStorage;
    }

    public void setPersonalizationStorage(OTGCMConsentStatus status) {
        personalizationStorage = status;
    }

    public OTGCMConsentStatus getSecurityStorage() {
        return securityStorage;
    }

    public void setSecurityStorage(OTGCMConsentStatus status) {
        securityStorage = status;
    }

    public OTGCMConsentStatus getAnalyticsStorage() {
        return analyticsStorage;
    }

    public void setAnalyticsStorage(OTGCMConsentStatus status) {
        analyticsStorage = status;
    }

    @Override
    public String toString() {
        // Prints all seven types in declaration order; each status appears by its enum name, e.g.
        // adStorage=DENIED, since OTGCMConsentStatus does not override toString.
        return "OTGoogleConsentType(adStorage=" + adStorage + ", adUserData=" + adUserData + ", adPersonalization="
                + adPersonalization + ", functionalityStorage=" + functionalityStorage + ", personalizationStorage="
                + personalizationStorage + ", securityStorage=" + securityStorage + ", analyticsStorage=" + analyticsStorage + ")";
    }
}
