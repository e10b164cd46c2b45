package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import unnamed.BaseBottomSheetFragment;

/**
 * The banner (OTBannerFragment) under the name the back-key handling uses: A0 what the app set
 * for the consent screens, z0 the event listener, D0 the helper (H0 the shared one), and v0 the
 * banner's consent action (close it, saving the choices when asked).
 */
public abstract class k extends BaseBottomSheetFragment {
    /**
     * H0 is one helper shared by all banners. D0 is made per instance.
     */
    public static final i H0 = new i();
    public final i D0 = new i();
    public OTConfiguration A0;
    /**
     * This class never assigns A0 or z0. They stay null until set from outside.
     */
    public EventListener z0;

    public abstract void v0(String interactionType, boolean saveConsent);
}
