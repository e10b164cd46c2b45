package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/** ErrorLogHelper under the name the consent screens use, with the short names they call. */
public class d extends ErrorLogHelper {
    /** Opens a store (getSharedPreferences). */
    public static SharedPreferences a(Context context, String parameter, String name, int mode) {
        return getSharedPreferences(context, parameter, name, mode);
    }

    /** Opens the store of a profile (openProfilePreferences). */
    public static SharedPreferences b(StringBuilder storeName, String profileName, Context context, int mode) {
        return openProfilePreferences(storeName, profileName, context, mode);
    }

    /** Logs the active profile and starts its store name (profileStoreName). */
    public static StringBuilder c(int level, String message, String profileId, String tag, String storePrefix) {
        return profileStoreName(level, message, profileId, tag, storePrefix);
    }

    /** Logs a failure with its exception (logError). */
    public static void d(String message, Exception e, int level, String tag) {
        logError(message, e, level, tag);
    }

    /** Logs an error with its detail (logError). */
    public static void e(String message, String detail, String tag) {
        logError(message, detail, tag);
    }

    /** Logs a failure with its exception (logException). */
    public static void f(String message, Exception e, int level, String tag) {
        logException(message, e, level, tag);
    }

    /** Opens the store of a profile, or fallback without one (openProfileStore). */
    public static SharedPreferences g(StringBuilder storeName, String profileName, Context context, int mode, SharedPreferences fallback) {
        return openProfileStore(storeName, profileName, context, mode, fallback);
    }

    /** A stored flag, or the default when the store has none (readBoolean). */
    public static boolean h(Boolean defaultValue, SharedPreferences preferences, String key) {
        return readBoolean(defaultValue, preferences, key);
    }
}
