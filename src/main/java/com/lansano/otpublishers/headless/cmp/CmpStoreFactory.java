package com.lansano.otpublishers.headless.cmp;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new CmpProfileStore built from the given context on each invoke.
 */
public final class CmpStoreFactory extends Lambda<Object> implements Function0<Object> {

    public final int type;

    public final Context context;

    /** Creates a factory that provides store instances using the given context. */
    public CmpStoreFactory(Context context, int type) {
        // The base class takes the arity, 0.
        super(0);
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new CmpProfileStore(this.context);
            default:
                return new CmpProfileStore(this.context);
        }
    }
}
