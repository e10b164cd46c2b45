package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * UI properties of the preference center read from "pcUIData" (CmpJsonParser.getUiData): colours
 * for the theme in use, layout, and the labels of the lists and their accessibility texts.
 */
public final class ButtonUiProperties extends k {
    /**
     * Buttons, labels, links and the menu start as empty objects, never null; the String fields
     * start null.
     */
    public ButtonUiProperty acceptAll = new ButtonUiProperty();
    public ButtonUiProperty rejectAll = new ButtonUiProperty();
    public ButtonUiProperty savePreferences = new ButtonUiProperty();
    public String backgroundColor;
    /** Text colour of the header ("headerTitle"); the TV side sheets draw their texts in it. */
    public String headerTitleColor;
    /** What a screen reader says for the back button (its voice-over text). */
    public String backButtonVoiceOverText;
    public String toggleActiveColor;
    public String toggleInactiveColor;
    public String lineBreakColor;
    public String lineBreakVisible;
    public String consentText;
    /** Where the toggles sit, "right" unless the configuration says otherwise. */
    public String layout;
    public boolean useRTL;
    public boolean showOTLogo;
    public boolean showDividerBar;
    public String sdkLevelOptOutShow;
    public String iabVendorsLabel;
    public String googleVendorsLabel;
    public String filterClearText;
    public String filterAriaLabel;
    public String selectedAriaLabel;
    public String qrCodeAriaLabel;
    public String headingAriaLabel;
    public String regionAriaLabel;
    public String linkRoleLabel;
    public String openNewViewAriaLabel;
    public String pcLinkScreenReaderAriaLabel;
    public String alphabeticFilterAriaLabel;
    public String clearButtonAnnouncement;
    public String copyConfirmationAriaLabel;
    public String dsIdVisible;
    /** The texts of the preference center's lists and summary (LabelValue each). */
    public LabelValue headerTitle = new LabelValue();
    public LabelValue itemTitle = new LabelValue();
    /** Text colour of the item titles. */
    public String itemTitleText;
    public LabelValue titleText = new LabelValue();
    public LabelValue timestampTitle = new LabelValue();
    public LabelValue manageServicesLabel = new LabelValue();
    public LabelValue alwaysActiveLabel = new LabelValue();
    public LabelValue summaryTitleLabel = new LabelValue();
    public LabelValue summaryDescriptionLabel = new LabelValue();
    public LabelValue descriptionText = new LabelValue();
    /** The data subject id section: the id, the last consent date or the not-yet-consented text. */
    public LabelValue dsIdText = new LabelValue();
    public LabelValue lastConsentedDate = new LabelValue();
    public LabelValue notYetConsentedDate = new LabelValue();
    public AccessibilityProperty copyButtonAccessibility = new AccessibilityProperty();
    /** The vendor list and SDK list entries with their labels (visibleLabel). */
    public ButtonUiProperty vendorList = new ButtonUiProperty();
    public ButtonUiProperty sdkList = new ButtonUiProperty();
    public TextStyleProperty logo = new TextStyleProperty(2);
    public CloseButtonProperty closeButton = new CloseButtonProperty();
    public AccessibilityProperty backButton = new AccessibilityProperty();
    public LinkUiProperty policyLink = new LinkUiProperty(0);
    public unnamed.MenuUiProperty menu = new unnamed.MenuUiProperty(8);
    /* The colours the TV lists' row listeners read, set by the list that shows the rows. */
    public unnamed.ButtonStyle style;
    public unnamed.ColorSet itemColors;
    public ButtonUiProperty focusedItemProperty;
    /** The summary title and purpose item texts as the detail screens style them. */
    public LabelValue summaryTitleTextProperty = new LabelValue();
    public LabelValue purposeItemTextProperty = new LabelValue();

    /*
     * The TV screens (preference center, SDK list, purpose filter) read the same configuration
     * under their own names; these are views of the fields above, not copies.
     */

    /** The preference center's title (the summary title), the first entry of the TV list. */
    public LabelValue getTitleProperty() {
        // The same object getTextProperty returns, so styling the title also styles the purpose
        // filter's texts.
        return summaryTitleLabel;
    }

    /** The preference center's description (the summary description). */
    public LabelValue getDescriptionProperty() {
        return summaryDescriptionLabel;
    }

    /** The texts of the purpose filter take the title's colour. */
    public LabelValue getTextProperty() {
        return summaryTitleLabel;
    }

    /** The partners (vendor list) entry of the TV list; its label is the vendors list label. */
    public ButtonUiProperty getPartnersLinkProperty() {
        return vendorList;
    }

    /** Where the buttons sit: "bottom" puts them below the content, else beside it. */
    public String getLayoutType() {
        return layout;
    }

    /**
     * The same field as getLayoutType, so the buttons' location and the layout type are one
     * setting.
     */
    public String getButtonLocation() {
        return layout;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * getConfirmMyChoiceProperty, getConfirmFocusProperty and getButtonProperty all return
     * savePreferences, so a change through one shows in all three and in the filter's Apply and
     * Clear buttons.
     */
    public ButtonUiProperty getConfirmMyChoiceProperty() {
        return savePreferences;
    }

    public ButtonUiProperty getConfirmFocusProperty() {
        return savePreferences;
    }

    /** The style of the purpose filter's buttons (Apply, Clear): the confirm button's. */
    public ButtonUiProperty getButtonProperty() {
        return savePreferences;
    }

    public ButtonUiProperty getAcceptAllButtonProperty() {
        return acceptAll;
    }

    /**
     * The focus property is the button object itself, so focus colours come from its focus fields.
     */
    public ButtonUiProperty getAcceptFocusProperty() {
        return acceptAll;
    }

    public ButtonUiProperty getRejectAllButtonProperty() {
        return rejectAll;
    }

    public ButtonUiProperty getRejectFocusProperty() {
        return rejectAll;
    }

    /**
     * getCloseButtonProperty and getCloseProperty return one object.
     */
    public CloseButtonProperty getCloseButtonProperty() {
        return closeButton;
    }

    public CloseButtonProperty getCloseProperty() {
        return closeButton;
    }

    /** Text colour of the close button shown as a link: the policy link's colour. */
    public String getLinkColor() {
        // Goes through textProperty(), which casts linkTextProperty: a non-LabelValue there throws
        // ClassCastException, and null throws NullPointerException.
        return policyLink.textProperty().getTextColor();
    }

    public TextStyleProperty getLogoProperty() {
        return logo;
    }

    /** The title of the TV navigation bar: the purposes header. */
    public String getNavigationTitle() {
        // Gives the header's text only, not its colour or font; null when the header has no text.
        return headerTitle.text;
    }

    /** What a screen reader says about the screen after its title. */
    public String getScreenDescription() {
        // Null when the configuration gives no region label.
        return regionAriaLabel;
    }

    /** The group list (the menu of the TV preference center) with its colours. */
    public unnamed.MenuUiProperty getGroupListProperty() {
        return menu;
    }

    public unnamed.MenuUiProperty getMenuProperty() {
        return menu;
    }

    public AccessibilityProperty getBackButtonProperty() {
        return backButton;
    }

    /**
     * Returns the whole property, not a text; callers take voiceOverText from it.
     */
    public AccessibilityProperty getBackButtonDescription() {
        return backButton;
    }

    public String getFilterAlphabetLabel() {
        return alphabeticFilterAriaLabel;
    }

    public String getSelectedText() {
        return selectedAriaLabel;
    }

    /**
     * getFilterLabel and getFilterDescription both return filterAriaLabel, so the filter's name
     * and description are one text.
     */
    public String getFilterLabel() {
        return filterAriaLabel;
    }

    /** What a screen reader says about the purpose filter after its title. */
    public String getFilterDescription() {
        return filterAriaLabel;
    }

    public String getClearButtonText() {
        return filterClearText;
    }

    public String getClearAnnouncement() {
        return clearButtonAnnouncement;
    }

    /* The detail screens read the link labels under these names. */
    /** What a screen reader calls a link's action. */
    public String getW() {
        // Null unless the parser set a link role label.
        return linkRoleLabel;
    }

    /** What a screen reader adds to a link that opens another screen. */
    public String getB0() {
        return openNewViewAriaLabel;
    }
}
