package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * What the detail screen of a purpose group shows: id, name, description, its toggles and the
 * texts and position of its detail links.
 */
public class PurposeDetailData {
    public String groupId;
    public String name;
    public String description;
    public boolean hasConsentToggle;
    public boolean hasLegitInterestToggle;
    public String position;
    public String descriptionDetails;
    public String generalVendorListText;
}
