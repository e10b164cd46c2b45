package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * Font of a text in the consent screens' configuration: family, style and size (the size as the
 * configuration gives it, e.g. "14"), with the other font settings of StyleProperty.
 */
public final class TextStyleProperty extends StyleProperty {
    /** A description without (alternateText) and with a choice, and a text, of a control drawn in this font. */
    public String alternateText;
    public String text;

    public TextStyleProperty(int kind) {
        super(kind);
    }

    /* The TV screens read the logo (kind 2) under these names: value holds its URL. */

    /** The configuration has a logo. */
    public boolean isEnabled() {
        // Reads only enabled, unlike isVisible, which also accepts a value of "true"; when value
        // holds a URL, this flag decides.
        return "true".equalsIgnoreCase(enabled);
    }

    public boolean shouldShowLogo() {
        return isEnabled();
    }

    public String getUrl() {
        return value;
    }

    /**
     * getUrl and logoUrl return the same value under two names.
     */
    public String logoUrl() {
        return value;
    }

    public String getContentDescription() {
        return voiceOverText;
    }

    public String logoDescription() {
        return voiceOverText;
    }

    /** The Typeface style to use: the configured one, else the view's current one (f.a). */
    public static int resolveTypefaceStyle(android.widget.TextView view, int style) {
        // -1 means none, so the view's current style is used, or NORMAL when the view has no
        // typeface.
        return a(view, style);
    }
}
