package unnamed;

import java.util.EnumMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs work one task at a time on its own thread, now or after a delay; delayed work is kept by
 * kind so it can be cancelled.
 */
public final class TaskQueue {
    /**
     * One thread, so tasks never overlap.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final EnumMap<QueueTimer, ScheduledFuture<?>> delayed = new EnumMap<>(QueueTimer.class);

    public synchronized ScheduledFuture<?> enqueueAfterDelay(QueueTimer kind, long delayMillis, Runnable task) {
        ScheduledFuture<?> future = this.executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        // Only the latest future per kind is kept.
        this.delayed.put(kind, future);
        return future;
    }
}
