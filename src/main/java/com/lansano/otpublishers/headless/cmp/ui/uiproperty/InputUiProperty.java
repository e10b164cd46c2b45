package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The theme of a search field from the app's UI configuration (UiConfigReader.parseInputTheme):
 * colours, border and the style of its clear button.
 */
public class InputUiProperty extends SearchBarProperty {
    public String placeholderTextColor;
    public String iconColor;
    public String clearButtonColor;
    public String borderColor;
    public String borderWidth;
    public String borderRadius;
    /**
     * Declared as ButtonProperty but created as ButtonUiProperty, so its textStyle is already set.
     */
    public ButtonProperty buttonProperties = new ButtonUiProperty();
}
