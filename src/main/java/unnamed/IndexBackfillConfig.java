package unnamed;

/**
 * When local indexes are filled: first 15 seconds after start, then every minute.
 */
public final class IndexBackfillConfig {
    /**
     * In milliseconds: 15000 is 15 seconds and 60000 is one minute.
     */
    public static final long initialDelay = 15000L;
    public static final long regularDelay = 60000L;

    private IndexBackfillConfig() {
    }
}
