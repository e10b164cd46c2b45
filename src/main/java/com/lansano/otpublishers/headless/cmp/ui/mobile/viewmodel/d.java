package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;

import com.lansano.otpublishers.headless.Internal.Helper.SdkHelper;

/** The SDK list's view model (SdkListViewModel) under the name the list's handlers use: k the search text, g() a new list. */
public class d extends SdkListViewModel {
    public String k;

    public d(Application application, SdkHelper helper) {
        super(application, helper);
    }

    /** Builds the list again for the search text k (fetchSdkListData). */
    public final void g() {
        if (k != null) {
            searchQuery = k;
        }
        fetchSdkListData();
    }
}
