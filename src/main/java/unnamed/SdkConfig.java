package unnamed;

import java.util.HashSet;

/**
 * SDK-wide settings: the lock that guards them and the logging behaviors that are switched on
 * (developer errors only, by default).
 */
public final class SdkConfig {
    public static final Object lock = new Object();
    private static final HashSet<LoggingBehavior> loggingBehaviors = new HashSet<>();

    static {
        // Developer errors are on until switched off with setLoggingBehaviorEnabled.
        loggingBehaviors.add(LoggingBehavior.DEVELOPER_ERRORS);
    }

    private SdkConfig() {
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        // HashSet has no locking of its own, so reads take the same lock as writes.
        synchronized (lock) {
            return loggingBehaviors.contains(behavior);
        }
    }

    public static void setLoggingBehaviorEnabled(LoggingBehavior behavior, boolean enabled) {
        synchronized (lock) {
            if (enabled) {
                loggingBehaviors.add(behavior);
            } else {
                loggingBehaviors.remove(behavior);
            }
        }
    }
}
