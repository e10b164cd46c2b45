package unnamed;

import android.content.Context;

/**
 * Creates a background worker from its class name.
 */
public interface WorkerCreator {
    /**
     * May throw any exception, so callers must handle a failed creation.
     */
    AppWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) throws Exception;
}
