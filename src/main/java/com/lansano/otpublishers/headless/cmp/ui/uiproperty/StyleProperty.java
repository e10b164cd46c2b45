package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The font of a text of the consent screens as the configuration gives it: family, style, size,
 * the configuration's font name, text style (a Typeface style, -1 when none) and typeface key, and
 * what the parsers keep with it (visibility, a value such as the font size or a logo URL, what a
 * screen reader says).
 */
public class StyleProperty extends f {
    /** 1 for the texts of the banner and preference center, 2 for the lists' texts and the logo. */
    public final int kind;
    public String fontFamily;
    /** The Typeface style of the text, -1 when the configuration sets none. */
    public int fontStyle = -1;
    public String fontSize;
    public String fontName;
    /**
     * A second source of the Typeface style, used by syncFont only when fontStyle is -1.
     */
    public int fontTextStyle = -1;
    public String typeFaceKey;
    /** The key of an app typeface under the name the list screens read. */
    public String fontKey;
    /**  The value the parsers keep here: the font size of a text, or the URL of the logo. */
    public String value;
    /**  "true" when the text or logo shows. */
    public String enabled;
    public int visibility;
    public String voiceOverText;

    public StyleProperty(int kind) {
        this.kind = kind;
    }

    /** True when the logo or text shows: its value or enabled flag is "true". */
    public boolean isVisible() {
        // The check ignores case, so "TRUE" counts; with both fields null the result is false.
        return "true".equalsIgnoreCase(value) || "true".equalsIgnoreCase(enabled);
    }

    /** The font size, under whichever name the parser set it (Kotlin callers read textSize). */
    public String getTextSize() {
        // An empty fontSize falls back to value: fontSize "" with value "14" gives "14".
        return fontSize != null && fontSize.length() != 0 ? fontSize : value;
    }

    /** Copies the configured font into the fields the consent screens read (b, c, d, e). */
    public void syncFont() {
        b = fontFamily;
        // value counts only when it is numeric, so a logo URL never becomes a size: "12.5" passes,
        // a URL gives null.
        c = fontSize != null && fontSize.length() != 0 ? fontSize : (value != null && value.matches("\\d+(\\.\\d+)?") ? value : null);
        // fontStyle wins. When both are -1, d stays -1, and f.a then uses the view's own style.
        d = fontStyle != -1 ? fontStyle : fontTextStyle;
        e = typeFaceKey != null && typeFaceKey.length() != 0 ? typeFaceKey : fontKey;
        // Fills fontKey only when it is unset, so a fontKey already set is kept even though e
        // prefers typeFaceKey.
        if (fontKey == null) {
            fontKey = typeFaceKey;
        }
    }
}
