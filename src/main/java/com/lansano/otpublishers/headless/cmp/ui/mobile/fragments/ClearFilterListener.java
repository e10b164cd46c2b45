package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/** The SDK list that opened its purpose filter and takes the filter's picks. */
public class ClearFilterListener {
    public final SdkListFragment fragment;

    public ClearFilterListener(SdkListFragment fragment) {
        // The fragment is kept as given, not copied, so the picks reach the list that opened the
        // filter.
        this.fragment = fragment;
    }
}
