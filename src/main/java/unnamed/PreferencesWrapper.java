package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A consent store opened by its short name (PreferencesFactory) under the name the SDK list's view model uses. */
public final class PreferencesWrapper extends PreferencesFactory {
    public PreferencesWrapper(String name, Context context, int mode) {
        super(name, context, mode);
    }

    /** The store (getPreferences). */
    public SharedPreferences getSharedPreferences() {
        // Opens the same store as getPreferences for the same name and mode.
        return getPreferences();
    }
}
