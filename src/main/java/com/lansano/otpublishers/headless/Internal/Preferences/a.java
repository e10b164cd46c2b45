package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The store of the active consent profile (ProfilePreferences) under the name the screens use. */
public class a extends ProfilePreferences {
    public a(Context context, SharedPreferences defaultStore, String profileId, int mode) {
        // Adds nothing to ProfilePreferences; every argument reaches its constructor as given.
        super(context, defaultStore, profileId, mode);
    }
}
