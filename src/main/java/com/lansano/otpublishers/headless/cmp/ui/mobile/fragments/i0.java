package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.os.Bundle;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import unnamed.BaseBottomSheetFragment;

/**
 * The vendor list (VendorsListFragment) under the name the banner and the purpose detail screen use:
 * C0 is the consent part it works on, B0 the screen that opened it and is told when it closes.
 */
public abstract class i0 extends CmpTabFragment {
    public OTPublishersHeadlessSDK C0;
    public BaseBottomSheetFragment B0;
    /** The helper of the consent screens, shared and as this list's own (A0); y0 the event listener; x0 the view model. */
    public static final i J0 = new i();
    public final i A0 = new i();
    public EventListener y0;
    public final kotlin.Lazy x0 = viewModelLazy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // C0 and B0 replace sdk and opener only when set, so they must be assigned before
        // onCreate. y0 copies eventListener as it is at this moment.
        if (C0 != null) {
            sdk = C0;
        }
        if (B0 != null) {
            opener = B0;
        }
        y0 = eventListener;
        super.onCreate(savedInstanceState);
    }
}
