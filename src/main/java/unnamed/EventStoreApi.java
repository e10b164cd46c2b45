package unnamed;

/** The store of logged events waiting for upload. */
public interface EventStoreApi {
    /**
     * Keeps one event under its context until it is uploaded.
     */
    void persist(EventContext context, EventRecord event);
}
