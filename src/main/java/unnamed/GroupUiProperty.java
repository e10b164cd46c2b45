package unnamed;

/**
 * The detail screen of a purpose group as "pcUIData" describes it: colours, back button, the group
 * texts, the consent and legitimate-interest labels and the links to its SDKs, vendors and legal
 * text.
 */
public class GroupUiProperty {
    public String backgroundColor;
    public String toggleActiveColor;
    public String toggleInactiveColor;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.AccessibilityProperty backButton;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue groupTitle;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue groupName;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue groupDescription;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue alwaysActiveLabel;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue consentLabel;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue legitInterestLabel;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty sdkListLink;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty vendorListLink;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty fullLegalLink;
    public String activeText;
    public String inActiveText;
    public String interactionChoiceText;
    public String subCategoryHeaderText;
}
