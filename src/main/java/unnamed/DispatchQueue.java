/*
 * Runs queued tasks one at a time in the order they were added. The lock guards only adding and
 * polling, and each task runs outside it, so a task may enqueue more work during drain.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Runs queued work in order; a failure is recorded and reported, and the queue goes on.
 */
public final class DispatchQueue {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public Throwable lastError;

    public final synchronized void enqueue(Runnable work) {
        queue.add(work);
    }

    public final void drain() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                handleError(e);
            }
        }
    }

    public final void handleError(Throwable error) {
        // This runs first, so if it throws, lastError stays as it was and nothing is reported.
        ErrorReporter.throwIfFatal(error);
        this.lastError = error;
        ErrorReporter.get().report(error);
    }
}
