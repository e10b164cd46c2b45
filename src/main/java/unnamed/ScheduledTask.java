/*
 * Holds a task with its delay, period and unit. schedule submits it to the holder's executor,
 * wrapped in a DelegatingRunnable with the holder and the given completion handle. Kind 0 uses
 * fixed rate with mode 0, and any other kind uses fixed delay with mode 2.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements FutureScheduler
{
    public final int kind;

    public final ScheduledExecutorHolder scheduler;

    public final Runnable task;

    public final long initialDelay;

    public final long   period;

    public final TimeUnit unit;

    public ScheduledTask( ScheduledExecutorHolder scheduler, Runnable runnable, long initialDelay, long period,
                          TimeUnit timeUnit, int kind )
    {
        this.kind         = kind;
        this.scheduler    = scheduler;
        this.task         = runnable;
        this.initialDelay = initialDelay;
        this.period       = period;
        this.unit         = timeUnit;
    }

    @Override public final ScheduledFuture schedule( CompletionHandle handle )
    {
        switch ( kind )
        {
            // Fixed rate counts from each start: with delay 1 and period 5 seconds, runs begin at
            // 1, 6 and 11. Fixed delay counts from each end, so 2-second runs begin at 1, 8 and
            // 15.
            case 0:
                ScheduledExecutorHolder scheduler2 = this.scheduler;
                return scheduler2.executor.scheduleAtFixedRate(
                        new DelegatingRunnable( scheduler2, task, handle, 0 ),
                        this.initialDelay, this.period, this.unit );
            default:
                ScheduledExecutorHolder scheduler3 = this.scheduler;
                return scheduler3.executor.scheduleWithFixedDelay(
                        new DelegatingRunnable( scheduler3, task, handle, 2 ),
                        this.initialDelay, this.period, this.unit );
        }
    }
}
