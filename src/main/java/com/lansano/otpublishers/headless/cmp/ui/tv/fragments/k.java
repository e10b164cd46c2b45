package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/**
 * The TV vendor list's purpose filter (TvVendorListFilterFragment) under the name the shared
 * back-key handling uses, with its shared UI properties (L0).
 */
public class k extends TvVendorListFilterFragment {
    public static com.lansano.otpublishers.headless.cmp.ui.uiproperty.k L0;
}
