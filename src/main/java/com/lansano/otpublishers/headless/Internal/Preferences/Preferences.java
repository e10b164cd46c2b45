package com.lansano.otpublishers.headless.Internal.Preferences;

/**
 * The page header of a list screen as the theme builder merges it: its label (a LabelValue with
 * colour and font).
 */
public class Preferences {
    public Object header = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue();
}
