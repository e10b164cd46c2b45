package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import unnamed.BaseBottomSheetFragment;

/**
 * The SDK list's purpose filter (TvVendorListFilterFragment) under the name the shared back-key
 * handling and the filter rows' adapter use, with its shared UI properties (L0).
 */
public abstract class k extends BaseBottomSheetFragment {
    /**
     * Static, so one value serves every filter instance; it is null until assigned, and the last
     * assignment wins.
     */
    public static com.lansano.otpublishers.headless.cmp.ui.uiproperty.k L0;
}
