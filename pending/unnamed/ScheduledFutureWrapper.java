/*
 * A future that schedules itself on a task scheduler and forwards delay and ordering queries to
 * the scheduled handle. When this future completes, afterDone cancels that scheduled task.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends AbstractFutureBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureWrapper(TaskScheduler executor) {
        super();
        this.delegate = executor.schedule(new ForwardingRunnable(this, 14));
    }


    @Override
    public final void afterDone() {
        // Interrupts the scheduled task only when this future was cancelled with interruption; any
        // other completion cancels it without interrupting.
        this.delegate.cancel(this.value instanceof CancellationMarker ? ((CancellationMarker) this.value).wasInterrupted : false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
