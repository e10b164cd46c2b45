package unnamed;

import java.util.HashSet;
import java.util.List;

/** A batch of pending writes with its id. */
public final class PendingBatch {
    public final int batchId;
    public final List mutations;

    public PendingBatch(int batchId, List mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    /** The keys of all documents the batch writes. */
    public HashSet keys() {
        HashSet keys = new HashSet();
        for (Object mutation : mutations) {
            // Every mutation must be a PendingWrite or the cast throws; duplicate keys collapse
            // into one.
            keys.add(((PendingWrite) mutation).key);
        }
        return keys;
    }
}
