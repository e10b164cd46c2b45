package unnamed;

/** What an upload works with: the event store and the store of loss counts. */
public final class UploadContext {
    /**
     * Both stores are fixed at construction; the context holds nothing else.
     */
    public final EventStoreApi eventStore;
    public final HealthStore healthStore;

    public UploadContext(EventStoreApi eventStore, HealthStore healthStore) {
        this.eventStore = eventStore;
        this.healthStore = healthStore;
    }
}
