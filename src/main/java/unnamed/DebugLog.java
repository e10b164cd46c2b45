package unnamed;

import android.util.Log;

/** Debug output of the local store; level 1 is debug, 2 warning, anything higher error. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(int level, String tag, String message) {
        // Levels 0 and below log as debug too.
        if (level <= 1) {
            Log.d(tag, message);
        } else if (level == 2) {
            Log.w(tag, message);
        } else {
            // Any level above 2 logs as error.
            Log.e(tag, message);
        }
    }
}
