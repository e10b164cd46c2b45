package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks on an executor: task is posted to executor and drains the queue while the
 * limit allows; drain() runs queued tasks under lock.
 */
public final class TaskScheduler {
    public final Executor executor;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int limit = 0;
    public final Runnable task = this::drain;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public final void submit(Runnable runnable) {
        synchronized (lock) {
            queue.add(runnable);
        }
        // The drain task is posted once per submit; each run takes tasks only while limit allows.
        executor.execute(task);
    }

    /** Runs queued tasks until the queue is empty or limit tasks have run. */
    public final void drain() {
        while (true) {
            Runnable next;
            synchronized (lock) {
                if (limit <= 0 || queue.isEmpty()) {
                    return;
                }
                // The limit counts down across drains and is not restored here.
                limit--;
                next = queue.poll();
            }
            // Run outside the lock, so a task can submit without blocking on the lock.
            next.run();
        }
    }
}
