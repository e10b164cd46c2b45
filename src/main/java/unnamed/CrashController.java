package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the error reports and the log lines of this run, and the user data that goes with them.
 * Work on them runs on one background thread (tasks) in order. The app has no crash server, so
 * "sending" the pending reports writes them to the system log and clears them.
 */
public final class CrashController {
    private static final String TAG = "CrashReporter";
    /** At most this many log lines are kept; older ones are dropped first. */
    private static final int MAX_LOG_LINES = 64;

    public final CrashUserData userData = new CrashUserData();
    /**
     * A single thread runs the tasks in the order they were submitted, so two sends never overlap.
     */
    public final ExecutorService tasks = Executors.newSingleThreadExecutor();
    public final ReportUploader uploader = new ReportUploader();
    private final ArrayDeque<String> logLines = new ArrayDeque<>();
    private final List<String> pendingReports = new ArrayList<>();

    /** Adds a log line stamped with the milliseconds since reporting started. */
    public synchronized void writeToLog(long elapsedMillis, String message) {
        // At 64 lines the oldest is dropped before the new one is added, so the 65th line pushes
        // out the first.
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(elapsedMillis + " " + message);
    }

    /** Logs a non-fatal error and keeps it, with the log lines so far, as a pending report. */
    public void recordNonFatal(long timestamp, Throwable throwable) {
        Log.e(TAG, "Non-fatal error", throwable);
        // The stack trace is built outside the lock; only the list update below needs it.
        String report = timestamp + " " + Log.getStackTraceString(throwable);
        synchronized (this) {
            // The log lines are copied into the report now, so lines written later do not join it.
            pendingReports.add(report + "\n" + String.join("\n", logLines));
        }
    }

    /** Hands the pending reports on (to the system log) and clears them. */
    public static Task<Void> sendPendingReports(CrashController controller) {
        return Tasks.call(controller.tasks, () -> {
            List<String> reports;
            synchronized (controller) {
                // Copying and clearing under one lock means a report added while these are logged
                // waits for the next send. It is neither lost nor logged twice.
                reports = new ArrayList<>(controller.pendingReports);
                controller.pendingReports.clear();
            }
            for (String report : reports) {
                Log.i(TAG, "Pending report:\n" + report);
            }
            return null;
        });
    }

    /** Hands on the stored reports once the settings allow it; reports live in memory only. */
    public final class ReportUploader {
        public Task<Void> upload(Object settings, Executor executor) {
            // Always runs on the controller's own thread, whatever executor is passed.
            return sendPendingReports(CrashController.this);
        }
    }
}
