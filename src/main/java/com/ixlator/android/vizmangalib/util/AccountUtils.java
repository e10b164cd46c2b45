package com.ixlator.android.vizmangalib.util;

import android.content.Context;

import unnamed.PrefsUtils;

/** The account helpers that the older account screen (BaseLoginActivity) calls. */
public final class AccountUtils {
    private AccountUtils() {
    }

    /**
     * The user logs out: the stored login is forgotten and Firebase signs out, which the screen
     * waits for (as LoginActivity's log-out button does through PrefsUtils).
     */
    public static void notifyAccountChanged(Context context) {
        // Signing out is all this method does. No other state is cleared here.
        PrefsUtils.signOut(context);
    }
}
