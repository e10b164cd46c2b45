package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A text of the consent screens as the configuration describes it: the text, its colour, font,
 * alignment and whether it shows. The parsers fill it under two sets of names (color / textColor,
 * textStyle / font, textEnabled / show), so readers take whichever is set through the getters.
 */
public class LabelValue extends unnamed.LabelValue {
    /* Its fields are declared in unnamed.UiProperty, the text property the consent lists cast to. */


    private static boolean isEmpty(String value) {
        // Empty counts as unset, so an empty textColor falls back to color.
        return value == null || value.length() == 0;
    }

    /** The text colour, under whichever name the parser set it. */
    public String getTextColor() {
        // textColor "" with color "#FFFFFF" gives "#FFFFFF"; when both are set, textColor wins.
        return !isEmpty(textColor) ? textColor : color;
    }

    public void setTextColor(String value) {
        // Writes both names, so getTextColor gives the same value whichever one it checks.
        textColor = value;
        color = value;
    }

    /** The font, under whichever name the parser set it. */
    public StyleProperty getFont() {
        // Unlike the strings, the font falls back only when font is null.
        return font != null ? font : textStyle;
    }

    /** "true" when the configuration shows the text. */
    public String getShow() {
        return !isEmpty(show) ? show : textEnabled;
    }

    public void setShow(String value) {
        show = value;
        textEnabled = value;
    }

    /** The font family of the text, when its font names one. */
    public String getFontFamily() {
        StyleProperty style = getFont();
        return style != null ? style.fontFamily : null;
    }

    /** The text with any links (the value when one is set, else the text). */
    public String getLinkValue() {
        // value is used only when it holds a String; anything else falls back to text.
        return value instanceof String ? (String) value : text;
    }

    /** Points fontProperty, style and alignment at the text's font and alignment, with the font's values copied for reading. */
    public LabelValue syncStyle() {
        StyleProperty current = getFont();
        if (current != null) {
            current.syncFont();
        }
        // fontProperty and style become the same object as the font, so edits through either reach
        // it; both are null when neither font nor textStyle is set.
        fontProperty = current;
        style = current;
        // textAlignment wins whenever it is not null, even when it is empty.
        alignment = textAlignment != null ? textAlignment : textAlign;
        return this;
    }
}
