package unnamed;

/** Whether the messaging SDK works offline (queues its requests) instead of calling its server. */
public final class OfflineModeHandler {
    /**
     * Volatile, so a change made on one thread is seen by other threads on their next read.
     */
    private volatile boolean offlineMode;

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }
}
