package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;

/**
 * Names the store of a consent profile: a profile's store carries its id; without an id the
 * default profile's name is used.
 */
public class b {
    /**
     * None of the names below read it.
     */
    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** The store name of a profile, or null for no profile id. */
    public String storeNameOf(String profileId) {
        // The id itself is the name, untrimmed: " p1" stays " p1"; only null and the empty id give
        // null.
        return profileId == null || profileId.length() == 0 ? null : profileId;
    }

    /** The same as storeNameOf. */
    public String getProfileName(String profileId) {
        return storeNameOf(profileId);
    }

    /** The same as defaultStoreName. */
    public String getDefaultProfileName() {
        return defaultStoreName();
    }

    /** The store name of the default profile. */
    public String defaultStoreName() {
        // Fixed, so a profile whose id is "default" gets the same store name.
        return "default";
    }

    /** The store name of a profile, or null for no profile id (storeNameOf). */
    public String o(String profileId) {
        return storeNameOf(profileId);
    }

    /** The store name of the default profile (defaultStoreName). */
    public String n() {
        return defaultStoreName();
    }
}
