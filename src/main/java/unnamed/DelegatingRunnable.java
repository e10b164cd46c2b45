package unnamed;

/**
 * A scheduled tick that runs the task on the holder's delegate executor; a failure is passed to
 * the handle and rethrown, which stops a periodic schedule.
 */
public final class DelegatingRunnable implements Runnable {
    public final ScheduledExecutorHolder holder;
    public final Runnable task;
    public final CompletionHandle handle;
    public final int kind;

    public DelegatingRunnable(ScheduledExecutorHolder holder, Runnable task, CompletionHandle handle, int kind) {
        this.holder = holder;
        this.task = task;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The tick only hands off; the task itself runs on the delegate executor.
        holder.delegate.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                // Only RuntimeException is recorded; an Error passes without setting the handle.
                handle.setException(e);
                throw e;
            }
        });
    }
}
