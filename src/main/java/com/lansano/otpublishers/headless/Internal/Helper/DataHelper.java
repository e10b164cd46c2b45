package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import com.lansano.otpublishers.headless.cmp.CmpProfileStore;

/** The user's consent profile store (CmpProfileStore) under the name the SDK list's view model uses. */
public final class DataHelper {
    public final CmpProfileStore store;

    public DataHelper(Context context) {
        // Each DataHelper makes its own CmpProfileStore from the context as given.
        store = new CmpProfileStore(context);
    }
}
