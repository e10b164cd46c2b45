package unnamed;

import java.util.PriorityQueue;

/** Runs tasks at their due time (System.nanoTime based). */
public final class DelayedQueue {
    private static final class Entry implements Comparable<Entry> {
        final long dueNanos;
        final Runnable task;

        Entry(long dueNanos, Runnable task) {
            this.dueNanos = dueNanos;
            this.task = task;
        }

        @Override
        public int compareTo(Entry other) {
            // Earlier due time first; tasks due at the same time have no fixed order.
            return Long.compare(dueNanos, other.dueNanos);
        }
    }

    private final PriorityQueue<Entry> entries = new PriorityQueue<>();

    public synchronized void schedule(Runnable task, long delayNanos) {
        entries.add(new Entry(System.nanoTime() + delayNanos, task));
        // Wakes waiting threads, since a new earlier task may shorten their wait.
        notifyAll();
    }

    /** Runs the next due task; returns 0 after running one, the wait until the next, or -1 when empty. */
    public long runDue(long nowNanos) {
        Entry next;
        synchronized (this) {
            next = entries.peek();
            if (next == null) {
                return -1L;
            }
            if (next.dueNanos > nowNanos) {
                // E.g. due at 5000 with now 3000 returns 2000 nanoseconds to wait.
                return next.dueNanos - nowNanos;
            }
            entries.poll();
        }
        // Run outside the lock so the task can schedule more without blocking other callers.
        next.task.run();
        return 0L;
    }
}
