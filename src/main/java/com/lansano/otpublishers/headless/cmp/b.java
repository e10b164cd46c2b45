package com.lansano.otpublishers.headless.cmp;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The store factory (CmpStoreFactory) under the name the consent preferences use. */
public final class b extends Lambda<Object> implements Function0<Object> {
    public final CmpStoreFactory factory;

    public b(Context context, int type) {
        super(0);
        // The factory is built once here; every invoke asks that same factory.
        factory = new CmpStoreFactory(context, type);
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
