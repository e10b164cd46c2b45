package unnamed;

import android.util.Log;

/**
 * The analytics log, with one channel per level.
 */
public final class MeasurementLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** Writes messages, with an optional value appended, at one level. */
    public static final class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void log(String message, Object value) {
            // Example: log("Failed", 3) writes "Failed: 3" under tag FA. A null value writes the
            // message alone.
            Log.println(this.level, "FA", value == null ? message : message + ": " + value);
        }
    }
}
