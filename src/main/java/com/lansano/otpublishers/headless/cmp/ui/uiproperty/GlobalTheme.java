package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The global theme of the app's UI configuration ("UIConfig.globalTheme"): whether links are
 * underlined and their colour.
 */
public class GlobalTheme extends GlobalThemeProperty {
    /**
     * Starts true, so links are underlined unless the configuration turns this off.
     */
    public boolean shouldShowLinkUnderline = true;
}
