package unnamed;

import android.util.Log;

/**
 * The app's crash and error reporter (the role Crashlytics has in other apps): non-fatal errors
 * and log lines are written to the log and kept by the controller, with the user id set by
 * Analytics. It sends nothing on its own.
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static CrashReporter instance;
    public final CrashCore core;

    private CrashReporter(CrashCore core) {
        this.core = core;
    }

    /**
     * Creates the one shared reporter on first call; synchronized so two threads never build two.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter(new CrashCore(new CrashController()));
        }
        return instance;
    }

    /** Records a non-fatal error. */
    public void record(Throwable throwable) {
        // A null throwable is only warned about and kept nowhere.
        if (throwable == null) {
            Log.w(TAG, "A null Throwable was passed to record; ignored.");
            return;
        }
        // Non-fatal errors carry wall-clock time, unlike log lines.
        core.controller.recordNonFatal(System.currentTimeMillis(), throwable);
    }

    public void recordException(Throwable throwable) {
        record(throwable);
    }

    public void report(Throwable throwable) {
        record(throwable);
    }

    /** Records a throwable as a non-fatal error. */
    public void log(Throwable throwable) {
        record(throwable);
    }

    /** Adds a line to the log that goes with later reports. */
    public void log(String message) {
        // Log lines carry milliseconds since the core was built, e.g. 1500 for a line written 1.5
        // s after start.
        core.controller.writeToLog(System.currentTimeMillis() - core.startTime, message);
    }
}
