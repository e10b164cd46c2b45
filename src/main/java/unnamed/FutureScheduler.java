package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Schedules work whose failure goes to the completion handle. */
public interface FutureScheduler {
    /**
     * A failure of the scheduled work goes to the handle instead of being thrown to the caller.
     */
    ScheduledFuture schedule(CompletionHandle handle);
}
