package unnamed;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Base of the app's background services. enqueueWork starts the service with the work intent;
 * each intent is handed to onHandleIntent on the service's own worker thread, one at a time in
 * the order queued, and the service stops when its queue is empty.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService() {
        // This is the default worker-thread name; subclasses pass their own name to tell the
        // threads apart.
        this("BaseIntentService");
    }

    public BaseIntentService(String name) {
        super(name);
        // Work that was running when the process died is delivered again.
        setIntentRedelivery(true);
    }

    /**
     * Queues work for the service class. jobId names the queue as JobIntentService did; every
     * service class keeps a single queue, so work for one class never runs in parallel.
     */
    public static void enqueueWork(Context context, Class<?> serviceClass, int jobId, Intent work) {
        // Setting the component makes the intent explicit, so it reaches serviceClass whatever
        // action the work carries.
        work.setComponent(new ComponentName(context, serviceClass));
        try {
            // startService returns null when no such service is declared; the work is then only
            // logged and dropped.
            if (context.startService(work) == null) {
                Log.e("BaseIntentService", "Service " + serviceClass.getName() + " (job " + jobId + ") is not declared");
            }
        } catch (IllegalStateException e) {
            // The app is in the background, where Android refuses to start services.
            Log.w("BaseIntentService", "Cannot start " + serviceClass.getName() + " (job " + jobId + ") from the background", e);
        }
    }

    /**
     * Redeclared abstract so every subclass must handle its intents; it runs off the main thread,
     * one intent at a time.
     */
    @Override
    public abstract void onHandleIntent(Intent intent);
}
