package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

import unnamed.BaseFragment;

/**
 * The details of a Google vendor on TV (VendorDetailsFragment) under the names its consent switch
 * (ConsentCheckListener kind 2) reads: p0 the vendor, o0 the consent part, s0 whether the change is
 * the user's (an event is sent), r0 the event listener; z0 the shared UI properties.
 */
public abstract class r0 extends BaseFragment {
    /**
     * Static, so every details instance shares it; null until assigned.
     */
    public static com.lansano.otpublishers.headless.cmp.ui.uiproperty.k z0;
    public JSONObject p0;
    public OTPublishersHeadlessSDK o0;
    /**
     * Starts true, so a switch change counts as the user's, and an event is sent, unless this is
     * cleared first.
     */
    public boolean s0 = true;
    public com.lansano.otpublishers.headless.Internal.Event.a r0;
}
