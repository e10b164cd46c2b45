package unnamed;

import android.util.Log;

/**
 * The injected error reporter of the app: errors go to the crash reporter (reporter; sink and
 * recorder are the same reporter), messages go to the log and the crash reporter's log lines.
 */
public class EventLogger extends ErrorReporter {
    private static EventLogger instance;
    public final CrashReporter reporter;
    public final CrashReporter sink;
    public final CrashReporter recorder;

    public EventLogger(CrashReporter reporter) {
        this.reporter = reporter;
        // All three fields point to one reporter, so every path records to the same place.
        this.sink = reporter;
        this.recorder = reporter;
    }

    /**
     * Separate from ErrorReporter.get, which builds a plain ErrorReporter, not an EventLogger.
     */
    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger(CrashReporter.getInstance());
        }
        return instance;
    }

    @Override
    public void report(Throwable throwable) {
        reporter.record(throwable);
    }

    /** A throwable is recorded as an error; any other event is logged by its text. */
    public void log(Object event) {
        // Anything that is not a Throwable, null included, is logged as text through
        // String.valueOf.
        if (event instanceof Throwable) {
            reporter.record((Throwable) event);
        } else {
            Log.i("EventLogger", String.valueOf(event));
            reporter.log(String.valueOf(event));
        }
    }
}
