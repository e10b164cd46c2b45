package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;

import unnamed.BaseBottomSheetFragment;

/**
 * The TV vendor list (TvVendorListFragment) under the name the shared back-key handling and dialog
 * set-up use: E0 is its back control.
 */
public abstract class h0 extends BaseBottomSheetFragment {
    public View E0;

    /** The texts of the vendor list (as its filter keeps them). */
    public VendorListUiText getVendorListUiProperty() {
        return x.VendorListUiText;
    }
}
