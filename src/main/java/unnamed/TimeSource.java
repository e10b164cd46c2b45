package unnamed;

import android.os.SystemClock;

/** The clock the app reads the time from: wall-clock milliseconds and milliseconds since boot. */
public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        // Counts from boot, including deep sleep, and is unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }
}
