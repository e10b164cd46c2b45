package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import unnamed.SheetDialog;

/** The SDK list (SdkListFragment) under the name its dialog set-up uses, with its dialog once shown. */
public class SdkListFilterFragment extends SdkListFragment {
    /**
     * This class never assigns it; it holds whatever dialog its users store.
     */
    public SheetDialog dialog;
}
