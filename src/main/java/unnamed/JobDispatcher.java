package unnamed;

import android.content.Context;
import android.content.Intent;

/** Queues work for an intent service under its job id (BaseIntentService.enqueueWork). */
public final class JobDispatcher {
    private JobDispatcher() {
    }

    public static void enqueue(Context context, Class<?> serviceClass, int jobId, Intent work) {
        // Passed through unchanged; BaseIntentService.enqueueWork decides what jobId means.
        BaseIntentService.enqueueWork(context, serviceClass, jobId, work);
    }
}
