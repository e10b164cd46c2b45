package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Work queued for an executor: execute() queues a runnable, runPending() (run on the executor)
 * runs all queued work in order.
 */
public final class ThreadPoolTask {
    public final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public ThreadPoolTask(Executor executor) {
        this.executor = executor;
    }

    public final void execute(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
        }
        // The runnable is queued before the dispatch is posted, so the dispatch can find it.
        executor.execute(new DispatchRunnable2(this, 6));
    }

    public final void runPending() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                // Only the poll holds the lock; run() is outside it, so running work can queue
                // more without blocking.
                next = queue.poll();
            }
            if (next == null) {
                // An empty queue ends the drain; anything queued later needs its own dispatch.
                return;
            }
            next.run();
        }
    }
}
