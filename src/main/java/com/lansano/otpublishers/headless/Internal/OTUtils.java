package com.lansano.otpublishers.headless.Internal;

import android.content.Context;

/**
 * Text and theme checks of the TV SDK list (the same work as CmpUtils).
 */
public final class OTUtils {
    private OTUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return CmpUtils.isNullOrEmpty(value);
    }

    /** The host's theme is no AppCompat theme, so layouts inflate under the AppCompat one. */
    public static boolean isACMTheme(Context context) {
        return CmpUtils.shouldApplyOtTheme(context);
    }
}
