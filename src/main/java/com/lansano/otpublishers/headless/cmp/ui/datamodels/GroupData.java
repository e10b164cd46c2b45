package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;

/**
 * The preference center's general UI data ("pcUIData.general" with the app config), as
 * CmpJsonParser.getUiData builds it: layout direction, template, labels and the UI properties.
 */
public final class GroupData extends CmpData {
    public final boolean useRtl;
    /** The template is an IAB TCF one (appConfig.templateType "IAB2V2"). */
    public final boolean isIab;
    public final String consentText;
    public final String legitInterestText;
    public final String illustrationsTitleText;
    public final String allowAllConsentText;
    public final boolean sdkLevelOptOutShow;
    public final String sdkListLabel;
    public final boolean buttonBorderShow;
    public final boolean showOtLogo;
    public final ButtonUiProperties uiProperties;
    /** Set for the detail screen of one purpose group (CmpJsonParser.parseGroupDetailsUi). */
    public String groupName;
    public unnamed.GroupUiProperty groupUi;
    public PurposeDetailData purposeDetail;
    /** The preference center as the theme builder merged it. */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.PreferenceCenterUiProperty theme;

    /** The UI properties (the same object as uiProperties). */
    public ButtonUiProperties properties;
    /** The same object again, for the detail screens. */
    public ButtonUiProperties buttonUiProperties;
    /** The vendor details labels and colours of the group's detail screens. */
    public unnamed.ConsentPreferences detailsGroup;
    /** Name and title of the group whose details show, and whether it has details to list. */
    public String name;
    public String title;
    public boolean hasDetails;

    public GroupData(boolean useRtl, boolean isIab, String consentText, String legitInterestText, String illustrationsTitleText,
                     String allowAllConsentText, boolean sdkLevelOptOutShow, String sdkListLabel, boolean buttonBorderShow,
                     boolean showOtLogo, ButtonUiProperties uiProperties) {
        // Starts with empty SDK maps, so groupsOf on this data always returns an empty string.
        super(new org.json.JSONObject(), new org.json.JSONObject());
        this.useRtl = useRtl;
        this.isIab = isIab;
        this.consentText = consentText;
        this.legitInterestText = legitInterestText;
        this.illustrationsTitleText = illustrationsTitleText;
        this.allowAllConsentText = allowAllConsentText;
        this.sdkLevelOptOutShow = sdkLevelOptOutShow;
        this.sdkListLabel = sdkListLabel;
        this.buttonBorderShow = buttonBorderShow;
        this.showOtLogo = showOtLogo;
        this.uiProperties = uiProperties;
        // properties and buttonUiProperties start as the same object as uiProperties. They aren't
        // final, so reassigning one separates it from the others.
        this.properties = uiProperties;
        this.buttonUiProperties = uiProperties;
    }

    /**
     * The TV list shows a partners (vendor list) entry: the configuration has a visible vendors
     * list label.
     */
    public boolean getShowPartnersLink() {
        // When uiProperties is set, its vendorList must not be null, or this throws
        // NullPointerException.
        Object label = uiProperties != null ? uiProperties.vendorList.visibleLabel : null;
        // True only for a LabelValue with visibility 0 and non-empty text. Any other label type,
        // or no label, gives false.
        return label instanceof com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue
                && ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue) label).visibility == 0
                && ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue) label).text != null
                && ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue) label).text.length() != 0;
    }

    /* The detail screen of a purpose group reads the data under these names. */
    public boolean getA() {
        return useRtl;
    }

    public boolean getB() {
        return isIab;
    }

    public boolean getG() {
        return sdkLevelOptOutShow;
    }

    /**
     * Returns the final uiProperties, not properties, so reassigning properties doesn't change
     * what the detail screen reads.
     */
    public ButtonUiProperties getK() {
        return uiProperties;
    }

    /**
     * Null until setL or a direct assignment sets groupUi.
     */
    public unnamed.GroupUiProperty getL() {
        return groupUi;
    }

    public void setL(unnamed.GroupUiProperty value) {
        groupUi = value;
    }

    /**
     * Null until purposeDetail is assigned. It is not set in the constructor.
     */
    public PurposeDetailData getN() {
        return purposeDetail;
    }
}
