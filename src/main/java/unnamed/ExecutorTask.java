package unnamed;

import java.util.concurrent.Executor;

/** A task waiting to be run on its executor. */
public final class ExecutorTask {
    public final Executor executor;
    public final Runnable work;

    /**
     * Pairs the work with the executor it must run on.
     */
    public ExecutorTask(Executor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
