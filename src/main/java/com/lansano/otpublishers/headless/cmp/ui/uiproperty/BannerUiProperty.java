package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The banner as "bannerUIData" describes it (CmpJsonParser.getBannerUiData), merged with the app's banner theme: colours, texts, buttons, links, logo and the accessibility labels.
 */
public class BannerUiProperty {
    public String backgroundColor;
    public String layoutHeight;
    public String layout;
    public String additionalDescriptionPlacement;
    public String bannerLinkScreenReaderAriaLabel;
    public String openNewViewAriaLabel;
    public String bannerLandingDescription;
    public String linkRoleLabel;
    /**
     * Every label, button and link starts as an empty object, never null; the String fields start
     * null.
     */
    public LabelValue titleLabel = new LabelValue();
    public LabelValue dpdTitle = new LabelValue();
    public LabelValue descriptionLabel = new LabelValue();
    public LabelValue dpdDescription = new LabelValue();
    public LabelValue additionalDescription = new LabelValue();
    public ButtonUiProperty acceptAll = new ButtonUiProperty();
    public ButtonUiProperty rejectAll = new ButtonUiProperty();
    public ButtonUiProperty showPreferences = new ButtonUiProperty();
    public ButtonUiProperty vendorList = new ButtonUiProperty();
    public CloseButtonProperty closeButton = new CloseButtonProperty();
    /**
     * Kind 0 marks both links as links of the banner or the preference center.
     */
    public LinkUiProperty policyLink = new LinkUiProperty(0);
    public LinkUiProperty vendorListLink = new LinkUiProperty(0);
    public TextStyleProperty logo = new TextStyleProperty(2);
    public boolean fromConfiguration = true;
    /** The text area of the TV banner; null when not set up, which lets it scroll. */
    public BannerContentProperty contentProperty;

    /** The description, read by the TV banner for links in it. */
    public LabelValue getLinkLabel() {
        // Returns the same object as descriptionLabel, so a change made through either shows in
        // both.
        return descriptionLabel;
    }
}
