package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * State shared by the app-events logger: whether the app activation was logged, and the scheduler
 * of its periodic work, created under the shared lock.
 */
public final class SharedState {
    private static final Object lock = new Object();
    public static volatile boolean enabled;
    public static volatile ScheduledThreadPoolExecutor scheduledExecutor;

    private SharedState() {
    }

    public static Object getLock() {
        return lock;
    }

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        return scheduledExecutor;
    }
}
