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
    /** The group's type ("COOKIE", "IAB2_PURPOSE", ...). */
    public String type;
    /** The group can't be refused (consentToggleStatus 2). */
    public boolean alwaysActive;
    /** The group has sub-groups to list. */
    public boolean hasSubGroups;
    /** The group is an IAB purpose. */
    public boolean isIabPurpose;
    /** The group's SDK list link shows: the group has SDKs (firstPartyCookies). */
    public boolean showSdkList;
    /** The group's IAB illustrations link shows. */
    public boolean showIllustrations;

    /* The detail screen of a purpose group reads the data under these names. */
    public boolean getA() {
        // True for a group that can't be refused. Only the toggles decide what is offered
        // otherwise.
        return alwaysActive;
    }

    public String getB() {
        return descriptionDetails;
    }

    public boolean getC() {
        return hasLegitInterestToggle;
    }

    public boolean getD() {
        return hasConsentToggle;
    }

    public boolean getE() {
        return hasSubGroups;
    }

    public boolean getF() {
        return isIabPurpose;
    }

    public String getG() {
        // getG, getK and getN turn null into an empty string. getB and getH may still return null.
        return position != null ? position : "";
    }

    public String getH() {
        return groupId;
    }

    public boolean getI() {
        return showSdkList;
    }

    public String getK() {
        return type != null ? type : "";
    }

    public boolean getL() {
        return showIllustrations;
    }

    public String getN() {
        return generalVendorListText != null ? generalVendorListText : "";
    }
}
