package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A document in the local cache: key, version, fields and state (0 found, 1 has local writes not
 * yet acknowledged, 2 missing).
 */
public final class StoredDocument {
    public final DocKey key;
    public Version version;
    /**
     * Version and state change in place; the key stays fixed.
     */
    public int state;
    /**
     * Starts empty and is filled after construction; HashMap keeps no order.
     */
    public final Map<String, Object> fields = new HashMap<>();

    public StoredDocument(DocKey key, Version version, int state) {
        this.key = key;
        this.version = version;
        this.state = state;
    }
}
