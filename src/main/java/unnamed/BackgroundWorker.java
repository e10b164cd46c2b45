/*
 * Runs submitted tasks one at a time, in submission order, on a single executor thread, and submit
 * returns each task's Future.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks one after another on a background thread.
 */
public final class BackgroundWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background-worker");
        // A daemon thread does not keep the JVM alive while it waits for tasks.
        thread.setDaemon(true);
        return thread;
    });

    public final Future submit(Callable task) {
        return executor.submit(task);
    }
}
