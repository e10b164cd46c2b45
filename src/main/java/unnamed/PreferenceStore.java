package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens one of the consent part's stores by its name suffix, e.g. ".OT_CMP_DEFAULT_USER", through
 * PreferencesFactory (the name other consent code gives it).
 */
public final class PreferenceStore {
    public final String name;
    public final Context context;
    public final int mode;

    public PreferenceStore(String name, Context context, int mode) {
        this.name = name;
        this.context = context;
        this.mode = mode;
    }

    public final SharedPreferences getPreferences() {
        // A new factory is made on every call. The same name and mode always open the same store.
        return new PreferencesFactory(name, context, mode).getPreferences();
    }

    /** The same as getPreferences. */
    public final SharedPreferences sharedPreferences() {
        return getPreferences();
    }
}
