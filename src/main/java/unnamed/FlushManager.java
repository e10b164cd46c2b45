package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Queues app events and sends them on one background thread, when asked to flush.
 */
public final class FlushManager {
    /**
     * One thread, so flushes run one at a time in the order asked.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private FlushManager() {
    }

    public static void flush(FlushCause cause) {
        // The event count is read when the flush runs, not when it is asked.
        executor.execute(() -> Log.d("FlushManager", "Flushing " + AppEventStore.instance.size() + " app events: " + cause));
    }
}
