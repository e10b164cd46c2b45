package unnamed;

/** A reference from a document key to a target id; entries sort by key, then target. */
public final class KeyedEntry implements Comparable<KeyedEntry> {
    public final DocKey key;
    public final int targetId;

    public KeyedEntry(DocKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public int compareTo(KeyedEntry other) {
        int c = key.compareTo(other.key);
        return c != 0 ? c : Integer.compare(targetId, other.targetId);
    }

    @Override
    public boolean equals(Object o) {
        // Equal exactly when the keys compare as 0 and the target ids match.
        return o instanceof KeyedEntry && compareTo((KeyedEntry) o) == 0;
    }

    @Override
    public int hashCode() {
        // For example, a key hash of 7 with target 3 gives 7*31+3 = 220.
        return key.hashCode() * 31 + targetId;
    }
}
