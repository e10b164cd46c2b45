package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The SDK list screen as "pcUIData" describes it (CmpJsonParser.getPcUiData), merged with the
 * app's SDK list theme: colours, labels, filter, search, buttons and the back button.
 */
public class SdkListUiProperty extends UiProperty {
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
    /**
     * This starts as a ButtonUiProperty. fillFilterFields copies its text, colours, radius and
     * style into the filter's apply button.
     */
    public ButtonProperty applyFilterButton = new ButtonUiProperty();
    /**  How the list draws its rows; it always comes from the parsed data. */
    public Object listStyle;

    /**
     * Fills the fields the SDK list's purpose filter reads through unnamed.UiProperty: its
     * background, button and footer colours, its title, cancel label and apply button.
     */
    public SdkListUiProperty fillFilterFields() {
        // Java resolves fields by their declared type, so writes through filter reach the fields
        // unnamed.UiProperty declares. There titleText takes a String, while this class's own
        // titleText is a LabelValue.
        unnamed.UiProperty filter = this;
        filter.backgroundColor = backgroundColor;
        // Without an apply button, the filter's button colour stays null.
        filter.buttonColor = applyFilterButton != null ? applyFilterButton.backgroundColor : null;
        filter.footerColor = lineBreakColor;
        filter.titleText = filterSdkListTitle;
        // A fresh label that carries only the title text; its colour and style stay unset.
        LabelValue title = new LabelValue();
        title.text = filterSdkListTitle;
        filter.titleLabel = title;
        LabelValue cancel = new LabelValue();
        // Without a close button, the cancel label is still set, but all its fields are unset.
        if (filterCloseButton != null) {
            cancel.text = filterCloseButton.text;
            cancel.color = filterCloseButton.getTextColor();
            cancel.textStyle = filterCloseButton.textStyle;
        }
        filter.cancelLabel = cancel;
        ButtonUiProperty apply = new ButtonUiProperty();
        if (applyFilterButton != null) {
            apply.applyText = applyFilterButton.text;
            apply.textColor = applyFilterButton.textColor;
            apply.buttonColor = applyFilterButton.backgroundColor;
            apply.cornerRadius = applyFilterButton.borderRadius;
            // Without a text style, the apply button keeps the one the new ButtonUiProperty starts
            // with.
            if (applyFilterButton.textStyle != null) {
                apply.textStyle = applyFilterButton.textStyle;
            }
        }
        filter.buttonProperty = apply;
        // Returns this so the call can be chained.
        return this;
    }

    /** The look of the purpose filter's rows: divider, check box colour and the purpose names' style. */
    public l filterRows() {
        // Each call builds a new l, so callers never share the rows object.
        l rows = new l();
        rows.b = lineBreakColor;
        rows.o = filterOnColor;
        // Without an item style, q keeps the empty LabelValue that l starts with.
        if (filterSdkItem != null) {
            rows.q = filterSdkItem;
        }
        return rows;
    }
}
