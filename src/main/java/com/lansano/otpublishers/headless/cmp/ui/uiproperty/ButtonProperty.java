package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * One button of the consent screens as the configuration describes it (CmpHelperKt
 * parseButtonProperty): its text, colours, corner radius, font and its position among the
 * buttons (after-purpose positions are 10 higher).
 */
public class ButtonProperty {
    public String text;
    /** "true" when the configuration gives the button a text. */
    public String textVisible;
    public String backgroundColor;
    public String textColor;
    public String borderRadius;
    /**
     * Defaults to 0 when the configuration gives none; an after-purpose button at position 2 gets
     * 12.
     */
    public int position;
    /**
     * Null in a plain ButtonProperty; only ButtonUiProperty sets it, in its constructor.
     */
    public TextStyleProperty textStyle;
    /** Background colour while the button has the focus (D-pad). */
    public String focusColor;
    /** "true" when the button shows. */
    public String show;
    /** Border colour (the focus text colour when the configuration shows button borders). */
    public String borderColor;
    /** Text colour while the button has the focus (D-pad). */
    public String focusTextColor;
    /** An image for the button, and a style name for its shape. */
    public String iconUrl;
    public String buttonStyle;

    /* The TV screens read the colours under these names. */

    public String getText() {
        return text;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Another name for backgroundColor, the same field getBackgroundColor returns.
     */
    public String getButtonColor() {
        return backgroundColor;
    }

    public String getButtonTextColor() {
        return textColor;
    }

    public String getFocusBackgroundColor() {
        return focusColor;
    }
}
