package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The search field of a list screen as the configuration describes it: its colours, border,
 * placeholder and the text shown when nothing matches.
 */
public class SearchBarProperty {
    public String textColor;
    public String backgroundColor;
    public String cancelIconColor;
    public String dividerColor;
    public String searchIconColor;
    public String placeholderText;
    public String noResultsText;
    /** The search field's label (its font) and border (width in pixels, colour and corner radius). */
    public LabelValue searchLabel = new LabelValue();
    public String borderWidth;
    public String borderColor;
    public String radius;

    /* The vendor list reads the colours and placeholder under these names. */

    public String getQueryHint() {
        // The hint is the placeholder text, and is null when the configuration gives none.
        return placeholderText;
    }

    public String getHintColor() {
        // The hint takes the field's text colour, since there is no separate hint colour.
        return textColor;
    }

    public String getCloseIconColor() {
        // The close icon is the cancel icon under another name.
        return cancelIconColor;
    }

    public String getBgColor() {
        return backgroundColor;
    }
}
