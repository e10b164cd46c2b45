package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the values of the measurement settings that were set for this app.
 */
public final class FlagOwner {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public final void put(String name, Object value) {
        values.put(name, value);
    }

    public final boolean isEnabled(FlagValue flag) {
        Object value = values.get(flag.name);
        // A stored value wins, else the flag's override or default; only Boolean.TRUE counts as
        // enabled.
        return Boolean.TRUE.equals(value != null ? value : flag.get(null));
    }
}
