package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** What a consent data fetch calls back (VendorDataCallback) under the name the banners use. */
public final class f extends VendorDataCallback {
    /**
     * Adds nothing: every argument goes straight to VendorDataCallback.
     */
    public f(DataFetchTask task, String key, OTPublishersHeadlessSDK sdk, OTCallback callback, int kind) {
        super(task, key, sdk, callback, kind);
    }
}
