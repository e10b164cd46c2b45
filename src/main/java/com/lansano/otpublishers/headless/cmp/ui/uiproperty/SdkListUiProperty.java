package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The SDK list screen as "pcUIData" describes it (CmpJsonParser.getPcUiData), merged with the
 * app's SDK list theme: colours, labels, filter, search, buttons and the back button.
 */
public class SdkListUiProperty {
    public String backgroundColor;
    public String lineBreakColor;
    public String filterSdkListTitle;
    public String purposesHeader;
    public String filterTitleLabel;
    public TextStyleProperty filterAriaLabel = new TextStyleProperty(2);
    public SearchBarProperty searchBar = new SearchBarProperty();
    public LabelValue headerTitle = new LabelValue();
    public LabelValue allowAllText = new LabelValue();
    public String sdkListText;
    public String interactionChoiceText;
    public String activeText;
    public String inActiveText;
    public String onColor;
    public String filterColor;
    public ButtonUiProperty savePreferencesButton = new ButtonUiProperty();
    public LabelValue filterCloseButton = new LabelValue();
    public BackButtonProperty backButton = new BackButtonProperty();
    public String text;
    public String description;
    public LabelValue closeButton = new LabelValue();
    public LabelValue titleText = new LabelValue();
    public String filterOnColor;
    public String filterOffColor;
    public String filterSelectionColor;
    public String backButtonColor;
    public LabelValue summaryTitle = new LabelValue();
    public LabelValue summaryDescription = new LabelValue();
    public LabelValue allowAllToggleText = new LabelValue();
    public LabelValue filterNavItem = new LabelValue();
    public LabelValue filterSdkItem = new LabelValue();
    public ButtonProperty applyFilterButton = new ButtonUiProperty();
    /**  How the list draws its rows; it always comes from the parsed data. */
    public Object listStyle;
}
