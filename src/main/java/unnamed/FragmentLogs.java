package unnamed;

import android.util.Log;

/** Whether fragment-manager logging is on for a level (android.util.Log levels). */
public final class FragmentLogs {
    private FragmentLogs() {
    }

    public static boolean isLoggable(int level) {
        // Uses the tag "FragmentManager", so setting that tag's log level turns this on.
        return Log.isLoggable("FragmentManager", level);
    }
}
