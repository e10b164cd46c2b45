/*
 * Process-wide runtime holding two clocks, an event store and an uploader. initialize builds one
 * shared RuntimeComponent from a context, and getInstance fetches the runtime from that component.
 * newEventRequest wraps an event into an EventRequest tied to this runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * volatile lets the double-checked locking in initialize publish the fully built component to
     * other threads.
     */
    public static volatile RuntimeComponent component;
    public final Clock monotonicClock;
    public final EventStore eventStore;
    public final Uploader uploader;
    public final Clock wallClock;

    public TransportRuntime(Clock wallClock, Clock monotonicClock, EventStore eventStore, Uploader uploader, ChannelHolder executorHolder) {
        super();
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.eventStore = eventStore;
        this.uploader = uploader;
        ((Executor) executorHolder.executor).execute(new DispatchRunnable(executorHolder, 16));
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent component = TransportRuntime.component;
        if (component == null) {
            // Calling getInstance before initialize throws.
            throw new IllegalStateException("Not initialized!");
        }

        return (TransportRuntime) component.runtimeProvider.get();
    }

    public static void initialize(Context context) {
        if (TransportRuntime.component == null) {
            synchronized (TransportRuntime.class) {
                // Checked again under the class lock so that concurrent first calls build only one
                // component. Later calls, with any context, change nothing.
                if (TransportRuntime.component == null) {
                    RuntimeComponentBuilder builder = new RuntimeComponentBuilder();
                    context.getClass();
                    builder.context = context;
                    TransportRuntime.component = builder.build();
                }
            }
        }
    }

    public final EventRequest newEventRequest(EventInternal event) {
        Set encodings;
        if (event != null) {
            encodings = Collections.unmodifiableSet(EncodedEvent.supportedEncodings);
        }
        else {
            encodings = Collections.singleton(new Encoding("proto"));
        }

        LoggedEventBuilder builder = EventRecord.builder();
        event.getClass();
        builder.backendName = "cct";
        EncodedEvent encoded = (EncodedEvent) event;
        String name = encoded.name;
        String extras = encoded.extras;
        // The payload is null when name and extras are both null. Otherwise the pieces 1$, name, a
        // backslash and extras (empty if null) go to NEntry.concat, and the result is encoded as
        // UTF-8.
        byte[] payload = extras == null && name == null ? null : NEntry.concat("1$", name, "\\", extras == null ? "" : extras).getBytes(Charset.forName("UTF-8"));
        builder.payload = payload;
        return new EventRequest(encodings, builder.build(), this);
    }
}
