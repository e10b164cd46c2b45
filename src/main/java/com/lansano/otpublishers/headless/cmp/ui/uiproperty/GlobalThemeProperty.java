package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The link colour of the global theme, as the theme merges read it.
 */
public class GlobalThemeProperty {
    public String linkColor;

    /** The link colour under the name the detail screens use. */
    public String getB() {
        // Returns linkColor, which is null until a theme sets it.
        return linkColor;
    }
}
