/*
 * Writes messages to the Android log under the tag "FA", with one Level object per priority
 * (verbose or warning). Up to two arguments are appended after ": " and separated by ", ", so
 * logArgs("m", 1, 2) prints "m: 1, 2".
 */
package unnamed;

import android.util.Log;

/** The measurement service's log, by level. */
public final class ServiceLog {
    /** One level of the log. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object arg) {
            Log.println(priority, "FA", message + ": " + arg);
        }

        public void logArg(String message, Object arg) {
            log(message, arg);
        }

        public void logArgs(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }

    public final Level verbose = new Level(Log.VERBOSE);
    public final Level warning = new Level(Log.WARN);
    public boolean initialized = true;
}
