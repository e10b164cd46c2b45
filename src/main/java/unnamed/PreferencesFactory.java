package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens one of the consent part's stores by its short name: ".OT_CMP_DEFAULT_USER" or
 * "OTT_DEFAULT_USER", appended to "com.lansano.otpublishers.headless.preference".
 */
public class PreferencesFactory {
    public final String name;
    public final Context context;
    public final int mode;

    public PreferencesFactory(String name, Context context, int mode) {
        this.name = name;
        this.context = context;
        this.mode = mode;
    }

    /** The same as getPreferences. */
    public final SharedPreferences sharedPrefs() {
        return getPreferences();
    }

    public final SharedPreferences getPreferences() {
        // The name is appended with no separator. ".OT_CMP_DEFAULT_USER" brings its own dot and
        // "OTT_DEFAULT_USER" does not, so the two store names differ in that dot.
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + name, mode);
    }
}
