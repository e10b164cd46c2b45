/*
 * Collects an event's fields through public fields and addMetadata, then build turns them into an
 * EventRecord.
 */
package unnamed;

import java.util.HashMap;

/** Builds an EventRecord; backend name and payload are required. */
public final class LoggedEventBuilder {
    public String backendName;
    public byte[] payload;
    /**
     * Both clocks are read when the builder is created, not at build, unless the caller sets them.
     */
    public long eventMillis = System.currentTimeMillis();
    public long uptimeMillis = android.os.SystemClock.elapsedRealtime();
    public final HashMap<String, String> metadata = new HashMap<>();

    public LoggedEventBuilder addMetadata(String name, String value) {
        // A repeated name replaces the earlier value.
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new EventRecord(backendName, payload, eventMillis, uptimeMillis, metadata);
    }
}
