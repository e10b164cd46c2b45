/*
 * Runs one deferred preference-center action, chosen by kind, and returns Boolean.TRUE from every
 * branch. Kinds 0, 1, 2 and any other value outside 0–4 pass a numeric action code to the
 * fragment's event listener. Kinds 3 and 4 close the UI through UiCloseHelper, passing the
 * fragment's sdk and eventHelper, an event name string and the current consent data from
 * TvDataUtils.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import com.lansano.otpublishers.headless.cmp.ui.helper.UiCloseHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.datautils.TvDataUtils;

import unnamed.HostActivity;
import unnamed.Supplier;
import unnamed.ValueBase;

public final class PreferenceActionLambda extends ValueBase implements Supplier {
    
    public final int kind;
    public final PreferenceCenterTvFragment fragment;

    public PreferenceActionLambda(PreferenceCenterTvFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        // Listener branches do nothing when eventListener is null, so the action is dropped
        // without notice, yet get() still returns true.
        switch (kind) {
            case 0: {
                TvParentContainerFragment listener = fragment.eventListener;
                if (listener != null) listener.handleAction(21);
                return Boolean.TRUE;
            }
            case 1: {
                TvParentContainerFragment listener = fragment.eventListener;
                if (listener != null) listener.handleAction(22);
                return Boolean.TRUE;
            }
            case 2: {
                TvParentContainerFragment listener = fragment.eventListener;
                if (listener != null) listener.handleAction(14);
                return Boolean.TRUE;
            }
            case 3: {
                PreferenceCenterTvFragment f = fragment;
                HostActivity host = f.hostActivity();
                // Closing needs a host activity; if hostActivity() returns null, nothing is
                // closed. Kinds 3 and 4 differ only in the event name handed to the close helper.
                if (host != null) {
                    UiCloseHelper.close(host, f.sdk, f.eventHelper, "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING", TvDataUtils.getConsentData());
                }
                return Boolean.TRUE;
            }
            case 4: {
                PreferenceCenterTvFragment f = fragment;
                HostActivity host = f.hostActivity();
                if (host != null) {
                    UiCloseHelper.close(host, f.sdk, f.eventHelper, "PREFERENCE_CENTER_CLOSE", TvDataUtils.getConsentData());
                }
                return Boolean.TRUE;
            }
            // Any kind outside 0–4, negative values included, lands here and sends code 23.
            default: {
                TvParentContainerFragment listener = fragment.eventListener;
                if (listener != null) listener.handleAction(23);
                return Boolean.TRUE;
            }
        }
    }
}
