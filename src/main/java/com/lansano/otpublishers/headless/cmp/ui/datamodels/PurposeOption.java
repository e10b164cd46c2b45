package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * An option of a custom preference: id, label, order, whether it is the default, its consent
 * status and the purpose and preference it belongs to.
 */
public class PurposeOption {
    public String id;
    public String label;
    /**
     * order is a string, so sorting on it compares text: "10" comes before "2".
     */
    public String order;
    public String isDefault;
    public String consentStatus;
    public String purposeId;
    public String customPreferenceId;

    @Override
    public String toString() {
        return "PurposeOption(id=" + id + ", label=" + label + ", consentStatus=" + consentStatus + ")";
    }
}
