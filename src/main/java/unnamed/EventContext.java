package unnamed;

/** Where logged events go: a backend, with an upload priority and optional extras. */
public final class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public EventContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public EventContext withPriority(EventPriority newPriority) {
        // Returns a new context and leaves this one unchanged; the extras array is shared, not
        // copied.
        return new EventContext(backendName, extras, newPriority);
    }

    @Override
    public String toString() {
        // The extras are left out of the text.
        return "EventContext(" + backendName + ", " + priority + ")";
    }
}
