package com.lansano.otpublishers.headless.Internal;

import android.content.Context;

/**
 * Theme checks of the TV purpose filter (the same work as CmpUtils).
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The host's theme is no AppCompat theme, so layouts inflate under the AppCompat one. */
    public static boolean requiresAppCompatTheme(Context context) {
        // True when the context's theme lacks AppCompat's windowActionBar attribute.
        return CmpUtils.shouldApplyOtTheme(context);
    }
}
