package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.ListenerContext;

/**
 * The details of a purpose group beside the TV preference center's list (PurposesFragment) under
 * the names its legitimate-interest switch (ConsentCheckListener's last kind) reads: A0 the group,
 * q0 the consent part, C0 the event listener, E0 the sub-group list, g0 the log tag.
 */
public abstract class w0 extends BaseFragment {
    /**
     * These fields are null until the screen assigns them.
     */
    public JSONObject A0;
    public OTPublishersHeadlessSDK q0;
    public com.lansano.otpublishers.headless.Internal.Event.a C0;
    public ListenerContext E0;
    /**
     * A public field, so any holder may replace this tag.
     */
    public String g0 = "TVPCDetail";
}
