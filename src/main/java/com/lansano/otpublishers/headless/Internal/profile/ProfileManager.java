package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;

/**
 * Names the stores of consent profiles (b) under the names the data manager uses.
 */
public final class ProfileManager extends b {
    public ProfileManager(Context context) {
        super(context);
    }

    public String getStorageName(String profileId) {
        // A null or empty id gives null; "p1" gives "p1".
        return storeNameOf(profileId);
    }

    public String getDefaultStorageName() {
        // Always "default"; this class is final and doesn't override it.
        return defaultStoreName();
    }

    /** The SDK list's names for the profile names (getProfileName, getDefaultProfileName). */
    public String getProfileKey(String profileId) {
        return getProfileName(profileId);
    }

    public String getDefaultProfileKey() {
        return getDefaultProfileName();
    }
}
