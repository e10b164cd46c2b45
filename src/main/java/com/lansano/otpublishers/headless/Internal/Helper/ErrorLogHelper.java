package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/**
 * Store access and error logging of the consent part.
 */
public class ErrorLogHelper {
    /**
     * Protected so subclasses can extend it; all members are static.
     */
    protected ErrorLogHelper() {
    }

    /** A stored boolean, or defaultValue when the store has none. */
    public static boolean readBoolean(Boolean defaultValue, SharedPreferences preferences, String key) {
        // defaultValue is unboxed, so a null default throws NullPointerException.
        return preferences.getBoolean(key, defaultValue.booleanValue());
    }

    /** Opens a store; parameter names the argument that must not be null. */
    public static SharedPreferences getSharedPreferences(Context context, String parameter, String name, int mode) {
        if (context == null) {
            // Throws before any store is opened, with the parameter's name as the message.
            throw new NullPointerException(parameter);
        }
        return context.getSharedPreferences(name, mode);
    }

    /** The same as readBoolean. */
    public static boolean getBoolean(Boolean defaultValue, SharedPreferences preferences, String key) {
        return readBoolean(defaultValue, preferences, key);
    }

    /** The same as profileStoreName. */
    public static StringBuilder logAndCreateBuilder(int level, String message, String profileId, String tag, String storePrefix) {
        return profileStoreName(level, message, profileId, tag, storePrefix);
    }

    /** Logs an error with its detail. */
    public static void logError(String message, String detail, String tag) {
        // Always logs at level 6. Message and detail are joined with no separator.
        OTLogger.log(6, tag, message + detail);
    }

    /** Logs a failure with its exception at the given level. */
    public static void logError(String message, Exception e, int level, String tag) {
        logException(message, e, level, tag);
    }

    /** Logs a failure with its exception at the given level. */
    public static void logException(String message, Exception e, int level, String tag) {
        // The exception is appended through its toString.
        OTLogger.log(level, tag, message + e);
    }

    /**
     * Logs the active profile and starts the name of its store from storePrefix.
     */
    public static StringBuilder profileStoreName(int level, String message, String profileId, String tag, String storePrefix) {
        OTLogger.log(level, tag, message + profileId);
        // The builder holds only the prefix; openProfileStore appends the profile name. Prefix
        // "OT_" with profile "p1" opens "OT_p1".
        return new StringBuilder(storePrefix);
    }

    /**
     * Opens the store of a profile: storeName completed with the profile's name.
     */
    public static SharedPreferences openProfileStore(StringBuilder storeName, String profileName, Context context, int mode, SharedPreferences fallback) {
        // A null or empty name answers fallback and leaves storeName unchanged.
        if (profileName == null || profileName.length() == 0) {
            return fallback;
        }
        // append changes storeName itself, so passing the same builder again appends the name
        // again: "OT_p1" becomes "OT_p1p1".
        return context.getSharedPreferences(storeName.append(profileName).toString(), mode);
    }

    /** The same as profileStoreName. */
    public static StringBuilder logAndCreateName(int level, String message, String profileId, String tag, String storePrefix) {
        return profileStoreName(level, message, profileId, tag, storePrefix);
    }

    /** The same as getSharedPreferences. */
    public static SharedPreferences openPreferences(Context context, String parameter, String name, int mode) {
        return getSharedPreferences(context, parameter, name, mode);
    }

    /** Opens the store of a profile: storeName completed with the profile's name. */
    public static SharedPreferences openProfilePreferences(StringBuilder storeName, String profileName, Context context, int mode) {
        // Has no empty-name check; the name is appended as given.
        return context.getSharedPreferences(storeName.append(profileName).toString(), mode);
    }
}
