package com.lansano.otpublishers.headless.cmp.ui.helper;

/**
 * Whether the consent screens lay out right to left: the preference center configuration's
 * "useRTL", set when its data is saved.
 */
public final class RtlHelper {
    /**
     * volatile, so a value written on another thread is seen by the UI thread.
     */
    public static volatile boolean rtlEnabled;

    private RtlHelper() {
    }
}
