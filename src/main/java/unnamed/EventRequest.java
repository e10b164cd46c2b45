package unnamed;

import java.util.Set;

/** A request to send one event with one of the given encodings through the runtime. */
public final class EventRequest {
    public final Set encodings;
    public final EventRecord event;
    public final TransportRuntime runtime;

    public EventRequest(Set encodings, EventRecord event, TransportRuntime runtime) {
        this.encodings = encodings;
        this.event = event;
        this.runtime = runtime;
    }

    /** Stores the event for the next upload of its backend. */
    public void send(EventPriority priority) {
        // Always stored with null extras; the backend comes from the event, and the priority from
        // the argument.
        runtime.eventStore.persist(new EventContext(event.backendName, null, priority), event);
    }
}
