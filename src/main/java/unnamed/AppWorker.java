package unnamed;

import android.content.Context;

/**
 * A unit of background work. An instance runs once; `used` is set when it is started.
 */
public abstract class AppWorker {
    public final Context appContext;
    public final WorkerParameters workerParameters;
    public volatile boolean used;

    public AppWorker(Context appContext, WorkerParameters workerParameters) {
        this.appContext = appContext;
        this.workerParameters = workerParameters;
    }

    /** Runs the work and returns whether it succeeded; a worker can be started only once. */
    public final boolean start() {
        // Once used is set, every later call throws instead of running doWork a second time.
        if (this.used) {
            throw new IllegalStateException("Worker " + getClass().getName() + " was already started");
        }
        // Set before doWork runs, so a worker whose doWork throws still counts as started.
        this.used = true;
        return doWork();
    }

    public abstract boolean doWork();
}
