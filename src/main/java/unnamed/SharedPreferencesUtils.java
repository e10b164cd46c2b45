package unnamed;

import android.content.Context;

/**
 * The name events are logged under for a context: the screen's class name, "unknown" otherwise.
 */
public final class SharedPreferencesUtils {
    private SharedPreferencesUtils() {
    }

    public static String getContextName(Context context) {
        // A null context gives the string "null", not the "unknown" of the application context.
        if (context == null) {
            return "null";
        }
        if (context == context.getApplicationContext()) {
            return "unknown";
        }
        return context.getClass().getSimpleName();
    }
}
