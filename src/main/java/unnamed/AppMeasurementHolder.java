package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The analytics components of the app, created once: its log, uploader, tracker and session.
 */
public final class AppMeasurementHolder {
    public final MeasurementLogger logger;
    public final AppUploader appUploader;
    public final AnalyticsTracker analyticsTracker;
    /**
     * One handler per holder, created with it, so the first session starts when the holder is
     * built.
     */
    private final SessionHandler sessionHandler = new SessionHandler();

    public AppMeasurementHolder(MeasurementLogger logger, AppUploader appUploader, AnalyticsTracker analyticsTracker) {
        this.logger = logger;
        this.appUploader = appUploader;
        this.analyticsTracker = analyticsTracker;
    }

    /** Fails when a component is used before it was created. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public SessionHandler getSessionHandler() {
        return this.sessionHandler;
    }

    /** The current analytics session; resetting starts a new one. */
    public static final class SessionHandler {
        /**
         * volatile so readers on other threads see the start time a reset writes.
         */
        public volatile long sessionStartMillis = System.currentTimeMillis();

        /** Starts a new session and clears the reference that held the old one's data. */
        public void resetState(AtomicReference<?> sessionData) {
            // The old data is cleared before the start time moves. A reader that sees the new
            // start time therefore never finds the old session's data.
            sessionData.set(null);
            this.sessionStartMillis = System.currentTimeMillis();
        }
    }
}
