package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.view.View;

/**
 * The reading direction of the consent screens.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** True when the context's configuration lays text out right to left. */
    public static boolean isRtl(Context context) {
        // Follows the context's configuration, not the useRTL switch that applyLayoutDirection
        // reads.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
