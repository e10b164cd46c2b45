package com.lansano.otpublishers.headless.Internal.Preferences;

/**
 * The page header of the vendor list as the JSON parser builds it: its label (a LabelValue). A
 * sub-group's TV details keep under it the list of the screen that opened them (adapter), which
 * they report to when they close.
 */
public class OTPreferences {
    public Object label = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;
    /** The title of the screen these preferences describe. */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue titleProperty = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue();
}
