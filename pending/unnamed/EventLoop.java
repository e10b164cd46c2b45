/*
 * Base for an event loop that runs queued tasks. enqueue lazily creates the TaskQueue, and
 * processNextTask pops and runs one task per call. A single long, useCount, holds two tallies that
 * incrementUseCount and decrementUseCount adjust. A drop to zero or below while shutdownRequested
 * is set triggers shutdown.
 */
package unnamed;

public abstract class EventLoop extends DispatcherBase
{
    public static final int BASE_FLAG;

    public long useCount;

    public boolean shutdownRequested;

    public TaskQueue queue;

    /**
     * true moves the upper tally by 2^32 and false moves the lower tally by 1. After two false
     * increments and one true increment, the count is 4294967298.
     */
    public final void decrementUseCount(final boolean b) {
        final long useCount = this.useCount;
        long n;
        if (b) {
            n = 4294967296L;
        }
        else {
            n = 1L;
        }
        this.useCount = useCount - n;
        if (this.useCount <= 0L && this.shutdownRequested) {
            this.shutdown();
        }
    }

    public final void enqueue(final QueuedTask task) {
        TaskQueue queue;
        if ((queue = this.queue) == null) {
            queue = new TaskQueue();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    public abstract long getNextTime();

    public abstract Thread getThread();

    public final void incrementUseCount(final boolean b) {
        final long useCount = this.useCount;
        long n;
        if (b) {
            n = 4294967296L;
        }
        else {
            n = 1L;
        }
        this.useCount = useCount + n;
        // Only a false increment sets shutdownRequested, so decrementUseCount can shut the loop
        // down only after at least one such increment.
        if (!b) {
            this.shutdownRequested = true;
        }
    }

    /**
     * Returns true only when a task was taken and run. A missing or empty queue gives false.
     */
    public final boolean processNextTask() {
        final TaskQueue queue = this.queue;
        final boolean b = false;
        if (queue == null) {
            return false;
        }
        Object first;
        if (queue.isEmpty()) {
            first = null;
        }
        else {
            first = queue.removeFirst();
        }
        final QueuedTask task = (QueuedTask)first;
        boolean b2 = b;
        if (task != null) {
            task.run();
            b2 = true;
        }
        return b2;
    }

    public void schedule(final long n, final DelayedTask task) {
        FallbackExecutor.INSTANCE.schedule(n, task);
    }

    public abstract void shutdown();

    static {
        BASE_FLAG = 0;
    }
}
