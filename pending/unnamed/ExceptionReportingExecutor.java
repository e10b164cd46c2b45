/*
 * Single-thread scheduled executor that hands every task failure to the handler's queue, including
 * exceptions caught inside Future tasks.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExceptionReportingExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {

    public final FirestoreWorkerExecutor handler;

    public ExceptionReportingExecutor(FirestoreWorkerExecutor handler, WorkerThreadFactory threadFactory) {
        // One core thread, with threads taken from the given factory.
        super(1, threadFactory);
        this.handler = handler;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable error) {
        super.afterExecute(runnable, error);
        // A Future task stores its own exception, so error arrives null here; reading the result
        // recovers the cause.
        if (error == null && runnable instanceof Future) {
            Future future = (Future) runnable;
            try {
                // Only finished futures are read, so get does not block the worker.
                if (future.isDone()) {
                    future.get();
                }
            } catch (CancellationException cancelled) {
                // A cancelled task is not a failure
            } catch (ExecutionException failed) {
                error = failed.getCause();
            } catch (InterruptedException interrupted) {
                // The interrupt flag is restored rather than lost.
                Thread.currentThread().interrupt();
            }
        }

        if (error != null) {
            this.handler.queue.reportFailure(error);
        }
    }

    @Override
    public final void close() {
        ExecutorShutdown.closeExecutor(this);
    }
}
