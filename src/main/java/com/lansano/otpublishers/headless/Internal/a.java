package com.lansano.otpublishers.headless.Internal;

import android.content.Context;

/** CmpUtils under the name the consent screens use, with the short names they call. */
public class a extends CmpUtils {
    /** True for a missing or empty text (isNullOrEmpty). */
    public static boolean h(String value) {
        return isNullOrEmpty(value);
    }

    /** The host's theme is no AppCompat theme, so layouts inflate under the SDK's (shouldApplyOtTheme). */
    public static boolean i(Context context) {
        return shouldApplyOtTheme(context);
    }

    /** Opens a link of the consent screens (openUrl). */
    public static void f(Context context, String url) {
        // Forwards as given; an empty or malformed url is left to openUrl.
        openUrl(context, url);
    }
}
