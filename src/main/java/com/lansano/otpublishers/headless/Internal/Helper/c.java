package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.cmp.api.VendorDataCallback;

/** The consent data fetch (DataFetchTask) under the name the banners use: g runs it (execute). */
public final class c extends DataFetchTask {
    public c(Context context, int kind) {
        super(context, kind);
    }

    public void g(Context context, LifecycleOwner owner, VendorDataCallback callback) {
        execute(context, owner, callback);
    }
}
