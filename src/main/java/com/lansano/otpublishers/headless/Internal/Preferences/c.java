package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

/** The editors of a default store and of the active profile's store, opened together. */
public final class c {
    public final SharedPreferences.Editor a;
    public final SharedPreferences.Editor b;

    /**
     * Both editors open together, and neither writes until it is applied or committed on its own.
     */
    public c(SharedPreferences defaultStore, SharedPreferences profileStore) {
        this.a = defaultStore.edit();
        this.b = profileStore.edit();
    }
}
