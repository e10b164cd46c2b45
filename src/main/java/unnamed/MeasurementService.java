package unnamed;

/**
 * Whether analytics data collection is on: explicitly set (collectionEnabled) or else the
 * default; with neither set it is on.
 */
public final class MeasurementService {
    public final ServiceLog log = new ServiceLog();
    public Boolean collectionEnabled;
    public Boolean defaultCollectionEnabled;

    /**
     * A missing log and an uninitialized one fail with different messages. The second names the
     * runtime class.
     */
    public static void checkInitialized(ServiceLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!log.initialized) {
            throw new IllegalStateException("Component not initialized: " + log.getClass());
        }
    }

    public boolean isCollectionEnabled() {
        if (collectionEnabled != null) {
            return collectionEnabled;
        }
        // An unset default counts as on. Only an explicit false default turns collection off.
        return defaultCollectionEnabled == null || defaultCollectionEnabled;
    }
}
