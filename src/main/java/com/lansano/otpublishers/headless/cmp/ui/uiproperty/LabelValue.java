package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A text of the consent screens as the configuration describes it: the text, its colour, font,
 * alignment and whether it shows. The parsers fill it under two sets of names (color / textColor,
 * textStyle / font, textEnabled / show), so readers take whichever is set through the getters.
 */
public class LabelValue {
    public String text;
    public String color;
    public String textColor;
    public TextStyleProperty textStyle = new TextStyleProperty(1);
    public StyleProperty font;
    public String textEnabled;
    public String show;
    public int visibility;
    public Object textAlignment;
    public Object textAlign;
    public Object value;
    public String voiceOverText;

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** The text colour, under whichever name the parser set it. */
    public String getTextColor() {
        return !isEmpty(textColor) ? textColor : color;
    }

    public void setTextColor(String value) {
        textColor = value;
        color = value;
    }

    /** The font, under whichever name the parser set it. */
    public StyleProperty getFont() {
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
        return value instanceof String ? (String) value : text;
    }
}
