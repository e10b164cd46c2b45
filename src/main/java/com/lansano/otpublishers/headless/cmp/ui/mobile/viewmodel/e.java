package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;

import com.lansano.otpublishers.headless.Internal.Helper.SdkHelper;

import androidx.lifecycle.MutableLiveData;

/** The vendor list's view model (VendorListViewModel) under the name the list's handlers use: m the purpose filter's picks, j() a new list. */
public class e extends VendorListViewModel {
    public final MutableLiveData m;
    /** The list shown ("iab", "google" or "general"; filterTypeData). */
    public final MutableLiveData k;

    public e(Application application, SdkHelper helper) {
        super(application, helper);
        // m and k are the base class's live data objects themselves, so observers of either name
        // see the same values.
        this.m = vendorsByPurposeData;
        this.k = filterTypeData;
    }

    /** Builds the list again (refreshVendorList). */
    public final void j() {
        refreshVendorList();
    }
}
