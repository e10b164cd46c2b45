/*
 * Keeps one scheduled ScheduledRunnable and a target time, runAtNanos. reschedule always moves the
 * target but replaces the timer only when the new time is earlier or no timer is pending. cancel
 * either just clears enabled or also drops the timer.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task once after a delay that can be moved: a later time keeps the pending timer, which
 * then waits again (ScheduledRunnable); an earlier time schedules anew.
 */
public final class TaskRescheduler {
    /** Nanosecond time source. */
    public interface Ticker {
        long elapsedNanos();
    }

    public final Runnable task;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Ticker clock;
    public boolean enabled;
    public long runAtNanos;
    public ScheduledFuture pendingFuture;

    public TaskRescheduler(Runnable task, Executor executor, ScheduledExecutorService scheduledExecutor) {
        this.task = task;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.clock = System::nanoTime;
    }

    public void reschedule(long delay, TimeUnit unit) {
        long delayNanos = unit.toNanos(delay);
        long newRunAt = clock.elapsedNanos() + delayNanos;
        enabled = true;
        // The subtraction form keeps the comparison correct across nanoTime wrap-around. For
        // example, an old target of 100 and a new one of 60 give -40, so the timer is replaced
        // with the shorter delay.
        if (newRunAt - runAtNanos < 0 || pendingFuture == null) {
            if (pendingFuture != null) {
                // cancel(false) lets a run already under way finish.
                pendingFuture.cancel(false);
            }
            pendingFuture = scheduledExecutor.schedule(new ScheduledRunnable(this, 1), delayNanos, TimeUnit.NANOSECONDS);
        }
        // Stored even when the old timer is kept, so a later time only moves the target.
        runAtNanos = newRunAt;
    }

    /**
     * A non-permanent cancel keeps the timer and only clears enabled, which the next reschedule
     * sets again.
     */
    public void cancel(boolean permanent) {
        enabled = false;
        if (permanent && pendingFuture != null) {
            pendingFuture.cancel(false);
            pendingFuture = null;
        }
    }
}
