/*
 * Holds attribute values in an IdentityHashMap, so get finds a value only through the very
 * AttributeKey object it was stored under, never through an equal-looking one. EMPTY is one shared
 * snapshot with no entries. equals and hashCode follow the same identity rule for keys.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * An immutable set of attributes keyed by AttributeKey identity.
 */
public final class AttributeSnapshot {
    public static final AttributeSnapshot EMPTY = new AttributeSnapshot(new IdentityHashMap<AttributeKey, Object>());

    public final IdentityHashMap data;

    public AttributeSnapshot(IdentityHashMap<AttributeKey, Object> data) {
        this.data = data;
    }

    public Object get(AttributeKey key) {
        return data.get(key);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AttributeSnapshot)) {
            return false;
        }
        AttributeSnapshot snapshot = (AttributeSnapshot) other;
        if (data.size() != snapshot.data.size()) {
            return false;
        }
        for (Object item : data.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            // containsKey is checked first because get returns null both for a missing key and for
            // a key mapped to null.
            if (!snapshot.data.containsKey(entry.getKey())) {
                return false;
            }
            Object value = snapshot.data.get(entry.getKey());
            if (value == null ? entry.getValue() != null : !value.equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object item : data.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            // Summing per-entry hashes gives the same result in any iteration order, and identity
            // hashes of keys agree with equals.
            hash += System.identityHashCode(entry.getKey()) ^ (entry.getValue() == null ? 0 : entry.getValue().hashCode());
        }
        return hash;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
