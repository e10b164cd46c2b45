/*
 * Shuts an executor down and blocks until every task it accepted has finished.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Closing an executor: no new tasks, then wait until the running ones finish. */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    public static void closeExecutor(ExecutorService executor) {
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        // Waits in day-long slices until termination. The first interrupt triggers shutdownNow to
        // interrupt running tasks, and later interrupts are ignored. The interrupt flag is
        // restored on exit so callers still see it.
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
