package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

/**
 * Tells which kind of device hosts the consent screens: 101 a TV (the D-pad screens), 100 a
 * phone or tablet (the touch screens).
 */
public final class FragmentHostHelper {
    public static final int HOST_MOBILE = 100;
    public static final int HOST_TV = 101;

    private FragmentHostHelper() {
    }

    public static int getHostType(Context context) {
        return DeviceUtils.isTvDevice(context) ? HOST_TV : HOST_MOBILE;
    }
}
