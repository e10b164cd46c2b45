package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;

import unnamed.BaseBottomSheetFragment;

/**
 * The TV vendor list (TvVendorListFragment) under the name the shared back-key handling, the dialog
 * set-up and the rows' listeners (tv/adapters/a and b) use: E0 is its back control.
 */
public abstract class h0 extends BaseBottomSheetFragment {
    /**
     * This field and the abstract method below share the name E0; Java keeps them apart, so a
     * rename must touch only the one meant.
     */
    public View E0;
    /** The view whose screen-reader importance a row taking the focus gives back. */
    public View e1;
    /** Cleared when a row takes the focus. */
    public boolean Z0;

    /** A row (position, vendor id) took the focus: its vendor's details show. */
    public abstract void E0(int position, String vendorId);

    /** Right on a row: the focus goes into the details. */
    public abstract void K0();

    /** Up from the first row: the focus goes to the filters above. */
    public abstract void H0();

    /** The texts of the vendor list (as its filter keeps them). */
    public VendorListUiText getVendorListUiProperty() {
        // Not held by this fragment: it is read through x on every call, so it follows whatever x
        // holds then.
        return x.VendorListUiText;
    }
}
