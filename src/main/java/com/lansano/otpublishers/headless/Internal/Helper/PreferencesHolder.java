package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import unnamed.PreferencesFactory;

/**
 * The user's consent data store as the vendor list reads it (preferences, then its store): the
 * store that the data manager writes the user's flags to ("OTT_DEFAULT_USER"), such as
 * OT_GENERAL_VENDORS_CONFIGURED.
 */
public final class PreferencesHolder {
    /**
     * The holder itself, so a path through preferences reaches the same store.
     */
    public final Object preferences = this;
    public final PreferencesFactory store;

    public PreferencesHolder(Context context) {
        // Mode 0 is the value of Context.MODE_PRIVATE.
        store = new PreferencesFactory("OTT_DEFAULT_USER", context, 0);
    }
}
