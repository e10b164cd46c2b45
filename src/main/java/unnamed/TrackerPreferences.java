package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Stored tracker settings: the session timeout in milliseconds (30 minutes unless set). */
public final class TrackerPreferences {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms; atomic so any thread may change it.
     */
    public final AtomicLong sessionTimeout = new AtomicLong(30L * 60L * 1000L);
}
