package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The texts of a TV purpose filter: its title, the header above the purposes and the apply button.
 */
public class FilterUiProperties {
    public String titleText;
    public String purposeHeaderText;
    /**
     * Starts as an empty button rather than null; titleText and purposeHeaderText start null.
     */
    public ButtonUiProperty applyButtonProperty = new ButtonUiProperty();

    /** The filter's title (titleText), as the dialog set-up reads it. */
    public String getTitle() {
        return titleText;
    }
}
