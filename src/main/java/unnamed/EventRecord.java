/*
 * An immutable record of one logged event. builder makes new records, and toBuilder copies every
 * field into a builder so that an altered copy can be built.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** A logged event: its backend, payload, times and metadata. */
public final class EventRecord {
    public final String backendName;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    EventRecord(String backendName, byte[] payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.backendName = backendName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        // The record holds a read-only view, so callers can't change its metadata through it, but
        // later changes to the passed map still show.
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    public static LoggedEventBuilder builder() {
        return new LoggedEventBuilder();
    }

    public LoggedEventBuilder toBuilder() {
        LoggedEventBuilder builder = new LoggedEventBuilder();
        builder.backendName = backendName;
        // The payload array is shared with the builder, not duplicated.
        builder.payload = payload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.metadata.putAll(metadata);
        return builder;
    }
}
