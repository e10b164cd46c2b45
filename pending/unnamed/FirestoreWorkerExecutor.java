/*
 * Each command goes to the pool under this object's lock. The constructor hands one shared task
 * object to both the worker thread and the pool, and installs an uncaught-exception handler on the
 * thread before the pool is built.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * {@link Executor} backed by a pool and a daemon thread named "FirestoreWorker".
 */
 public final class FirestoreWorkerExecutor implements Executor {
    public final sj pool;
    public final Thread worker;
    public final wj owner;

    public FirestoreWorkerExecutor(wj owner) {
        this.owner = owner;

        tj workerTask = new tj(this);
        worker = Executors.defaultThreadFactory().newThread(workerTask);
        worker.setName("FirestoreWorker");
        worker.setDaemon(true);
        worker.setUncaughtExceptionHandler(new rj(this));

        pool = new sj(this, workerTask);
        pool.setKeepAliveTime(3, TimeUnit.SECONDS);
    }

    @Override
    public synchronized void execute(Runnable command) {
        pool.execute(command);
    }
}
