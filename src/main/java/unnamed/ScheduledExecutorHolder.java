package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** A scheduler (executor) whose tasks are handed on to run on the delegate executor. */
public final class ScheduledExecutorHolder {
    public final ScheduledExecutorService executor;
    public final Executor delegate;

    /**
     * Neither executor is owned here, and this class shuts neither down.
     */
    public ScheduledExecutorHolder(ScheduledExecutorService executor, Executor delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
