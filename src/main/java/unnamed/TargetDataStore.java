/*
 * Keeps the latest TargetData per target id. update replaces any earlier entry, get returns null
 * for an unknown id, and both lock the instance.
 */
package unnamed;

import java.util.HashMap;

/** Stored target data by target id. */
public final class TargetDataStore {
    private final HashMap<Integer, TargetData> targets = new HashMap<>();

    public synchronized void update(TargetData data) {
        targets.put(data.targetId, data);
    }

    public synchronized TargetData get(int targetId) {
        return targets.get(targetId);
    }
}
