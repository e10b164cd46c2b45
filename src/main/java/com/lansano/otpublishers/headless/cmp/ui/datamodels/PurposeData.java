package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * One universal consent purpose: id, label, description, consent status and type, version, consent
 * life span and its custom preferences.
 */
public class PurposeData {
    public String id;
    public String label;
    public String description;
    public String consentStatus;
    public String consentType;
    public String version;
    public String consentLifeSpan;
    /**  The purpose's custom preferences (CustomPreference). */
    public java.util.List customPreferences = new java.util.ArrayList();

    /** The header of what a consent screen shows: this data, whose title is its label. */
    public PurposeData getHeaderProperty() {
        // Returns this object itself, so a change made through the header changes the purpose too.
        return this;
    }

    /**
     * BannerData overrides this and returns its own title instead of label.
     */
    public String getTitle() {
        return label;
    }

    @Override
    public String toString() {
        // description, version and consentLifeSpan are left out of the text.
        return "PurposeData(id=" + id + ", label=" + label + ", consentStatus=" + consentStatus + ", consentType=" + consentType
                + ", customPreferences=" + customPreferences + ")";
    }
}
