package com.lansano.otpublishers.headless.Internal.Helper;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * What kind of device the consent screens run on.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * A purpose filter row's select key leaves its check box alone while a screen reader runs: the
     * reader's click (the row's accessibility delegate) switches it.
     */
    public static boolean shouldSkipToggle(Context context) {
        // True while an accessibility service runs; the row's select key then leaves the check box
        // to the reader's click.
        return UiHelper.isAccessibilityServiceEnabled(context);
    }

    /** True on a television (UI mode type television). */
    public static boolean isTvDevice(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a TV.
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
