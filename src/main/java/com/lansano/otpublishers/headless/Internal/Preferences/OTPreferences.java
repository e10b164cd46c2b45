package com.lansano.otpublishers.headless.Internal.Preferences;

/**
 * The page header of the vendor list as the JSON parser builds it: its label (a LabelValue).
 */
public class OTPreferences {
    public Object label = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue();
}
