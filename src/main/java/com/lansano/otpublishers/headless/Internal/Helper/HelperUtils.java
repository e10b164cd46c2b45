/*
 * Static forwarders onto methods inherited from ErrorLogHelper; each passes its arguments on in
 * the same order and returns what the inherited method returns, keeping no state of its own.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store access and error logging of the consent part (ErrorLogHelper) under the names the
 * configuration reader uses.
 */
public final class HelperUtils extends ErrorLogHelper {
    private HelperUtils() {
    }

    public static boolean getBooleanFlag(Boolean defaultValue, SharedPreferences preferences, String key) {
        return readBoolean(defaultValue, preferences, key);
    }

    /**
     * Returns the StringBuilder that profileStoreName builds from all five arguments.
     */
    public static StringBuilder buildLogMessage(int level, String message, String profileId, String tag, String storePrefix) {
        return profileStoreName(level, message, profileId, tag, storePrefix);
    }

    /**
     * Same call as linkProfilePreferences: both open the profile store through openProfileStore
     * with the fallback as given.
     */
    public static SharedPreferences appendProfileData(StringBuilder storeName, String profileName, Context context, int mode, SharedPreferences fallback) {
        return openProfileStore(storeName, profileName, context, mode, fallback);
    }

    /**
     * Logs through logException with the level and tag as given.
     */
    public static void logError(String message, Exception e, int level, String tag) {
        logException(message, e, level, tag);
    }

    /** The SDK list's names for opening the active profile's store. */
    public static SharedPreferences linkProfilePreferences(StringBuilder storeName, String profileName, Context context, int mode, SharedPreferences fallback) {
        return openProfileStore(storeName, profileName, context, mode, fallback);
    }

    /**
     * Like appendProfileData but with no fallback store, through openProfilePreferences.
     */
    public static SharedPreferences openPreferences(StringBuilder storeName, String profileName, Context context, int mode) {
        return openProfilePreferences(storeName, profileName, context, mode);
    }
}
