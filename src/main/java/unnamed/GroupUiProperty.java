/*
 * Holds the display settings of a purpose group's detail screen as plain mutable public fields. A
 * second set of getters and setters under other names reads and writes those same fields, so both
 * names always see one value. Nothing is checked or copied: colours stay as strings, and any field
 * never set is null.
 */
package unnamed;

/**
 * The detail screen of a purpose group as "pcUIData" describes it: colours, back button, the group
 * texts, the consent and legitimate-interest labels and the links to its SDKs, vendors and legal
 * text.
 */
public class GroupUiProperty {
    /**
     * Colours are kept as the strings given, not parsed, so a malformed value passes through
     * unchanged.
     */
    public String backgroundColor;
    /**
     * toggleActiveColor and toggleInactiveColor are also reached as the toggle thumb's on and off
     * colours below.
     */
    public String toggleActiveColor;
    public String toggleInactiveColor;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.AccessibilityProperty backButton;
    /**
     * groupTitle, groupName and groupDescription back the summary title, subtitle and summary
     * description accessors.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue groupTitle;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue groupName;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue groupDescription;
    /**
     * alwaysActiveLabel, consentLabel and legitInterestLabel back the always-active, consent title
     * and legitimate-interest title accessors.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue alwaysActiveLabel;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue consentLabel;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue legitInterestLabel;
    /**
     * These three links back the SDK list, vendor list and full legal text accessors.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty sdkListLink;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty vendorListLink;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty fullLegalLink;
    /**
     * These fields and the three colours below have no accessor in this class and are read and
     * written as fields only.
     */
    public String activeText;
    public String inActiveText;
    public String interactionChoiceText;
    public String subCategoryHeaderText;
    public String lineBreakColor;
    public String toggleTrackColor;
    public String backButtonColor;

    /* The detail screen of a purpose group (its theme) reads the texts under these names. */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getSummaryTitleTextProperty() {
        return groupTitle;
    }

    /**
     * Each alias setter replaces the field outright, so passing null clears the value for both
     * names.
     */
    public void setSummaryTitleTextProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue value) {
        groupTitle = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getSubTitleTextProperty() {
        return groupName;
    }

    public void setSubTitleTextProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue value) {
        groupName = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getSummaryTitleDescriptionTextProperty() {
        return groupDescription;
    }

    public void setSummaryTitleDescriptionTextProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue value) {
        groupDescription = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getConsentTitleTextProperty() {
        return consentLabel;
    }

    public void setConsentTitleTextProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue value) {
        consentLabel = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getLegitInterestTitleTextProperty() {
        return legitInterestLabel;
    }

    public void setLegitInterestTitleTextProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue value) {
        legitInterestLabel = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getAlwaysActiveTextProperty() {
        return alwaysActiveLabel;
    }

    public void setAlwaysActiveTextProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue value) {
        alwaysActiveLabel = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty getVendorListLinkProperty() {
        return vendorListLink;
    }

    public void setVendorListLinkProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty value) {
        vendorListLink = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty getSdkListLinkProperty() {
        return sdkListLink;
    }

    public void setSdkListLinkProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty value) {
        sdkListLink = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty getFullLegalTextLinkProperty() {
        return fullLegalLink;
    }

    public void setFullLegalTextLinkProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty value) {
        fullLegalLink = value;
    }

    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.AccessibilityProperty getBackButtonProperty() {
        return backButton;
    }

    public void setBackButtonProperty(com.lansano.otpublishers.headless.cmp.ui.uiproperty.AccessibilityProperty value) {
        backButton = value;
    }

    /**
     * The thumb colours map onto the toggle active and inactive fields, not onto toggleTrackColor.
     */
    public String getToggleThumbColorOn() {
        return toggleActiveColor;
    }

    public void setToggleThumbColorOn(String value) {
        toggleActiveColor = value;
    }

    public String getToggleThumbColorOff() {
        return toggleInactiveColor;
    }

    public void setToggleThumbColorOff(String value) {
        toggleInactiveColor = value;
    }
}
