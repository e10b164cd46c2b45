package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The close control of the banner: an icon (imageColor) or a text button (closeTextButton), with what a screen reader says for it.
 */
public class CloseButtonProperty {
    public String visible;
    public String showText;
    public String text;
    public String textColor;
    public String imageColor;
    /**
     * Defaults to 0, which is View.VISIBLE.
     */
    public int visibility;
    public ButtonUiProperty closeTextButton = new ButtonUiProperty();
    public AccessibilityProperty accessibility = new AccessibilityProperty();
    /** The icon of the close control: the same object as accessibility. */
    public AccessibilityProperty icon = accessibility;
    /** The text button from the app's theme (a ButtonProperty). */
    public ButtonProperty button;
    /** Colour of the close icon from the app's theme ("closeButtonColor"). */
    public String color;
    public boolean showAsLink;

    /* The TV screens read the close control under these names. */

    /** The text button of the close control. */
    public ButtonUiProperty getButtonProperty() {
        return closeTextButton;
    }

    /** The icon of the close control, with what a screen reader says for it. */
    public AccessibilityProperty getIconProperty() {
        return icon;
    }

    public AccessibilityProperty getCloseIconProperty() {
        return icon;
    }

    /** The text button shows as a link. */
    public boolean isTextLink() {
        return showAsLink;
    }

    /** A link-styled text button is underlined while it has the focus. */
    public boolean getUnderlineOnFocus() {
        // The same flag as isTextLink: a text link is always underlined on focus, and there is no
        // separate setting.
        return showAsLink;
    }
}
