/*
 * Only public fields and no methods: readers and the theme merge read and write them directly.
 * Each label, button, link and close control starts as its own fresh object, while the colours,
 * texts and style objects start null until set.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The preference center as the theme builder merges it: the app's preference center theme over the
 * parsed "pcUIData" (colours, logo, texts, buttons, links and styles).
 */
public class PreferenceCenterUiProperty {
    public String backgroundColor;
    public String lineBreakColor;
    public String toggleThumbColorOn;
    public String toggleThumbColorOff;
    public String toggleTrackColor;
    public String rightChevronColor;
    public String backButtonColor;
    public String headerColor;
    public StyleProperty logo = new StyleProperty(2);
    public LabelValue summaryTitle = new LabelValue();
    public LabelValue detailTitle = new LabelValue();
    public LabelValue sectionTitle = new LabelValue();
    public LabelValue categoryTitle = new LabelValue();
    public LabelValue summaryDescription = new LabelValue();
    public LabelValue detailDescription = new LabelValue();
    public LabelValue purposesTitle = new LabelValue();
    public LabelValue purposeItemTitle = new LabelValue();
    public LabelValue alwaysActiveStatus = new LabelValue();
    public LabelValue headerTitle = new LabelValue();
    public LabelValue itemTitle = new LabelValue();
    public LabelValue itemDescription = new LabelValue();
    /**
     * Its icon and accessibility fields are one object, so changing either changes both.
     */
    public CloseButtonProperty closeButton = new CloseButtonProperty();
    /**
     * Declared as ButtonProperty but created as ButtonUiProperty, so a reader needs a cast to
     * reach the focus and visibility fields of these three buttons.
     */
    public ButtonProperty acceptAllButton = new ButtonUiProperty();
    public ButtonProperty rejectAllButton = new ButtonUiProperty();
    public ButtonProperty confirmMyChoiceButton = new ButtonUiProperty();
    /**
     * LinkProperty.copy gives a link with its own label, so a copy can change without touching
     * these.
     */
    public LinkProperty policyLink = new LinkProperty();
    public LinkProperty vendorListLink = new LinkProperty();
    public LinkProperty sdkListLink = new LinkProperty();
    public String footerText;
    public String searchTextHint;
    public String searchLabel;
    /**
     * These style objects stay null until something sets them.
     */
    public Object headerStyle;
    public Object groupStyle;
    public Object alwaysActiveStyle;
    public Object footerStyle;
    public Object vendorListStyle;
    public Object sdkListStyle;
}
