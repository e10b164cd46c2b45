package unnamed;

import android.util.Log;

/**
 * Tracks the analytics state of the app: when it was last active (update), and applies the
 * collection switch of its measurement service.
 */
public final class AnalyticsTracker extends TrackerComponent {
    public final MeasurementService service;
    public final Object host;
    /**
     * Volatile so a write on one thread is seen by readers on others without a lock; the two
     * fields do not change together atomically.
     */
    public volatile long lastActiveMillis;
    public volatile boolean collecting;

    public AnalyticsTracker(MeasurementService service, AppMeasurementHolder host) {
        this.service = service;
        this.host = host;
    }

    /** Marks activity at the time; fromUser tells that the user caused it. */
    public void update(long timeMillis, boolean fromUser) {
        lastActiveMillis = timeMillis;
        if (fromUser) {
            getLogger().verbose.log("User activity at", timeMillis);
        }
    }

    /** Trigger URIs waiting to be registered with the measurement service. */
    public final java.util.List<String> pendingTriggers = new java.util.ArrayList<>();

    /** Registers the pending trigger URIs (while collection is on) and clears them. */
    public void registerTriggers() {
        // Code that adds triggers must lock this same list, or the loop may throw
        // ConcurrentModificationException.
        synchronized (pendingTriggers) {
            if (service.isCollectionEnabled()) {
                for (String trigger : pendingTriggers) {
                    getLogger().verbose.log("Registered trigger", trigger);
                }
            }
            // The list is cleared even while collection is off, so triggers queued then are
            // dropped, not kept for later.
            pendingTriggers.clear();
        }
    }

    /** Turns collection on or off as the service's switch says. */
    public void applyCollectionState() {
        collecting = service.isCollectionEnabled();
        Log.d("FA", "Analytics collection " + (collecting ? "enabled" : "disabled"));
    }
}
