package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a manager (the review manager for the in-app review flow) and the main-thread handler its
 * result callbacks are delivered on.
 */
public final class BillingHolder {
    public final Object manager;
    public final Handler handler;
    public Object pool;

    public BillingHolder(Object manager) {
        this.manager = manager;
        // Bound to the main looper, so posted callbacks run on the UI thread whichever thread
        // built the holder.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
