package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The vendor list screen as "pcUIData" and "vendorListUIData" describe it
 * (CmpJsonParser.getVendorListUiData): colours, labels, filter and search, the list titles and the
 * back button.
 */
public class VendorListUiText {
    public String backgroundColor;
    public String divider;
    public String toggleAllowed;
    public String toggleDenied;
    public String onColor;
    public String filterColor;
    public String filterTitleLabel;
    public String filterVendorListTitle;
    public LabelValue allowAllLabel = new LabelValue();
    /**
     * Both filter buttons start as fresh objects, so they are non-null unless replaced.
     */
    public ButtonUiProperty applyFilterButton = new ButtonUiProperty();
    public ButtonUiProperty closeFilterButton = new ButtonUiProperty();
    public LabelValue clearFilterButton = new LabelValue();
    public AccessibilityProperty backButton = new AccessibilityProperty();
    public String headerText;
    /** The screen's header (its title). */
    public com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListHeader listHeader = new com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListHeader();
    public String name;
    public String descriptionText;
    public LabelValue titleLabel = new LabelValue();
    public LabelValue filterHeader = new LabelValue();
    public com.lansano.otpublishers.headless.Internal.Preferences.OTPreferences preferences = new com.lansano.otpublishers.headless.Internal.Preferences.OTPreferences();
    public String vendorsTypeHeader;
    public String purposesHeader;
    public SearchBarProperty searchBar = new SearchBarProperty();
    public String pageHeaderTitle;
    public String iabVendorsTitle;
    public String googleVendorsTitle;
    public String generalVendorsTitle;
    public AccessibilityProperty filterIcon = new AccessibilityProperty();
    /**
     * The filter icon's descriptions: alternateText without a filter, fontFamily with one, and its
     * text; the filter's listener reads them as filterStyle (fontKey, fontSize, fontFamily).
     */
    public TextStyleProperty filterIconProperty = new TextStyleProperty(0);
    /**
     * This is the same object as filterIconProperty, not a copy: a change through either name
     * shows in both, but reassigning one does not move the other. Its kind is 0, which is neither
     * the 1 nor the 2 that StyleProperty names.
     */
    public TextStyleProperty filterStyle = filterIconProperty;
    /** The back button's description. */
    public LabelValue closeDescription = new LabelValue();
    /** The tabs' colours: the selected one's background and text, the others' text. */
    public ButtonProperty selectedTabProperty = new ButtonProperty();
    public ButtonProperty unselectedTabProperty = new ButtonProperty();

    /** The filter's title (filterVendorListTitle), as the dialog set-up reads it. */
    public String getTitle() {
        // Returns the filter title, not headerText or pageHeaderTitle.
        return filterVendorListTitle;
    }
}
