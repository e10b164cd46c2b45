package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * Whether the links of the consent screens are underlined (the global theme's link setting).
 */
public class UnderlineProperty {
    /**
     * Links are underlined unless the configuration turns this off.
     */
    public boolean enabled = true;
}
