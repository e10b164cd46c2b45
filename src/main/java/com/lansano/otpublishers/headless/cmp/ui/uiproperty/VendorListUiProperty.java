package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The vendor list screen as the theme builder merges it: the app's vendor list theme over the
 * parsed vendor list data (colours, texts, search, buttons, page header).
 */
public class VendorListUiProperty {
    public String backgroundColor;
    public String lineBreakColor;
    public String filterOnColor;
    public String filterOffColor;
    public String filterSelectionColor;
    public String toggleThumbColorOn;
    public String toggleThumbColorOff;
    public String toggleTrackColor;
    public String rightChevronColor;
    public String backButtonColor;
    public SearchBarProperty searchBar = new SearchBarProperty();
    public LabelValue filterNavText = new LabelValue();
    public LabelValue title = new LabelValue();
    public LabelValue allowAllToggleText = new LabelValue();
    public LabelValue filterItemTitle = new LabelValue();
    /**
     * Declared as ButtonProperty but created as ButtonUiProperty, so both buttons start non-null.
     */
    public ButtonProperty confirmMyChoicesButton = new ButtonUiProperty();
    public ButtonProperty applyFilterButton = new ButtonUiProperty();
    /**
     * Unlike the other objects here it starts null, so readers must check it.
     */
    public com.lansano.otpublishers.headless.Internal.Preferences.Preferences pageHeader;
    public BackButtonProperty backButton = new BackButtonProperty();
    public String itemTextColor;
    public String itemLinkColor;
    public String itemBorderColor;
    /**
     * Null until set; its type is not fixed here.
     */
    public Object listStyle;
}
