package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;

/**
 * The TV vendor list (TvVendorListFragment) under the name the shared back-key handling and dialog
 * set-up use: E0 is its back control.
 */
public class h0 extends TvVendorListFragment {
    public View E0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        E0 = vlBackButton;
    }

    /** The texts of the vendor list (as its filter keeps them). */
    public VendorListUiText getVendorListUiProperty() {
        return x.VendorListUiText;
    }
}
