package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The IAB TCF data the consent part publishes to other SDKs in the app's default preferences
 * (the "IABTCF_" keys); a new configuration clears it before writing its own.
 */
public final class IabDataHelper {
    private static IabDataHelper instance;

    private IabDataHelper() {
    }

    /** The one helper; reset drops any state kept from earlier data. */
    public static synchronized IabDataHelper getInstance(boolean reset) {
        // reset replaces an existing helper too. synchronized keeps two threads from each creating
        // one.
        if (instance == null || reset) {
            instance = new IabDataHelper();
        }
        return instance;
    }

    /** Removes every "IABTCF_" key from the app's default preferences. */
    public static void resetIabData(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The keys are gathered first because the map from getAll must not be changed while it is
        // read. They are then removed through one editor, so a single apply writes every removal.
        ArrayList<String> keys = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            // The prefix match is case-sensitive; other keys of the default store are left alone.
            if (key.startsWith("IABTCF_")) {
                keys.add(key);
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
