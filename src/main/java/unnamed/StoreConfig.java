package unnamed;

/** Limits of the event store: how many events one upload batch loads. */
public final class StoreConfig {
    public final int loadBatchSize;
    public final long maxStorageSizeBytes;

    /**
     * Both values are kept as given, with no range check.
     */
    public StoreConfig(int loadBatchSize, long maxStorageSizeBytes) {
        this.loadBatchSize = loadBatchSize;
        this.maxStorageSizeBytes = maxStorageSizeBytes;
    }
}
