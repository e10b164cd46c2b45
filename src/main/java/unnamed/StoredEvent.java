package unnamed;

/** An event as stored: its row id, its context and the event itself. */
public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventRecord event;

    /**
     * The row id, context and event are kept as given.
     */
    public StoredEvent(long id, EventContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
