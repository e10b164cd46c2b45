package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.os.Bundle;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import unnamed.BaseBottomSheetFragment;

/**
 * The preference center (PcFragment) under the name the banner and the back-key handling use: X0
 * the event listener, Y0 what the app set for the consent screens, W0 the banner that opened it,
 * T0 the consent part; u0 closes it.
 */
public class v extends PcFragment {
    public EventListener X0;
    public OTConfiguration Y0;
    public BaseBottomSheetFragment W0;
    public OTPublishersHeadlessSDK T0;
    /** Set while UI events have a listener to go to. */
    public EventListener Z0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A value handed in through these fields replaces the base class's own; a null leaves the
        // base's value in place.
        if (X0 != null) {
            eventListener = X0;
        }
        if (Y0 != null) {
            otConfiguration = Y0;
        }
        if (W0 != null) {
            opener = W0;
        }
        if (T0 != null) {
            sdk = T0;
        }
        // X0 and Z0 then mirror the listener actually in use, and this is done before the base
        // set-up runs.
        X0 = eventListener;
        Z0 = eventListener;
        super.onCreate(savedInstanceState);
    }

    /** Closes the preference center without saving; the opener is told the code when asked. */
    public final void u0(int code, boolean notifyOpener) {
        close();
        // The opener hears of the close only when asked to and only when it is a UI.a.
        if (notifyOpener && opener instanceof com.lansano.otpublishers.headless.UI.a) {
            ((com.lansano.otpublishers.headless.UI.a) opener).a(code);
        }
    }
}
