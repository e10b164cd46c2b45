package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;

import com.lansano.otpublishers.headless.Internal.Helper.SdkHelper;

/** The SDK list's view model (SdkListViewModel) under the name the list's handlers use: k the search text, g() a new list. */
public class d extends SdkListViewModel {
    public String k;
    /** The ids of the SDKs a switch for all changes (n), by purpose group (o); the list shown (r); the SDKs' groups (l). */
    public final java.util.ArrayList n;
    public final java.util.LinkedHashMap o;
    public final androidx.lifecycle.MutableLiveData r;
    public final com.lansano.otpublishers.headless.Internal.Helper.h l;

    public d(Application application, SdkHelper helper) {
        super(application, helper);
        // These are the base class's own objects under other names, so a change through either
        // name is seen by both.
        n = sdkList;
        o = sdkConsentMap;
        r = sdkListData;
        l = new com.lansano.otpublishers.headless.Internal.Helper.h(application, 0);
    }

    /** Builds the list again for the search text k (fetchSdkListData). */
    public final void g() {
        // A null k keeps the previous search text; the list is rebuilt either way.
        if (k != null) {
            searchQuery = k;
        }
        fetchSdkListData();
    }
}
