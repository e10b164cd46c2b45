package unnamed;

import java.util.HashMap;

/** Counts how many targets hold each document key; a key is free once no target holds it. */
public final class KeyTracker {
    private final HashMap<DocKey, Integer> counts = new HashMap<>();

    public synchronized void hold(DocKey key) {
        // merge starts an absent key at 1 and otherwise adds 1.
        counts.merge(key, 1, Integer::sum);
    }

    public synchronized void release(DocKey key) {
        Integer count = counts.get(key);
        if (count != null) {
            // At 1 the key is removed rather than set to 0, so isHeld stays a containsKey check.
            // Releasing a key that is not held does nothing.
            if (count <= 1) {
                counts.remove(key);
            } else {
                counts.put(key, count - 1);
            }
        }
    }

    public synchronized boolean isHeld(DocKey key) {
        return counts.containsKey(key);
    }
}
