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
}
