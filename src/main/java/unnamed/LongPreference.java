/*
 * Reads and writes one long setting under a fixed key.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A long stored in shared preferences under key, 0 when unset.
 */
public final class LongPreference {
    public final SharedPreferences preferences;
    public final String key;

    public LongPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public final long get() {
        // A stored 0 and a missing key both read as 0.
        return preferences.getLong(key, 0L);
    }

    public final void set(long value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putLong(key, value).apply();
    }
}
