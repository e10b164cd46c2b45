package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/** Told when the user switches an SDK of the SDK list. */
public interface c0 {
    /**
     * Called with the SDK's id and the switch's new state.
     */
    void a(String sdkId, boolean checked);
}
