package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.SharedPreferences;

/**
 * Store access and error logging of the consent part (ErrorLogHelper) under the names the
 * theme builder uses.
 */
public final class PreferenceUtils extends ErrorLogHelper {
    /**
     * Static members only; no instance is made.
     */
    private PreferenceUtils() {
    }

    /** A stored switch, or defaultValue when the store has none. */
    public static boolean isEnabled(Boolean defaultValue, SharedPreferences preferences, String key) {
        // The same read as HelperUtils.getBooleanFlag, with the arguments in this order.
        return readBoolean(defaultValue, preferences, key);
    }
}
