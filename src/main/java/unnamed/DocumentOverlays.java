package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Local changes laid over cached documents, remembered with the batch that made them. */
public final class DocumentOverlays {
    private final HashMap<DocKey, Integer> batchByKey = new HashMap<>();
    private final HashMap<DocKey, PendingWrite> overlayByKey = new HashMap<>();

    public synchronized void save(int batchId, PendingWrite write) {
        // A later save for the same key replaces the overlay and moves it to the new batch.
        batchByKey.put(write.key, batchId);
        overlayByKey.put(write.key, write);
    }

    public synchronized PendingWrite get(DocKey key) {
        return overlayByKey.get(key);
    }

    /** Drops every overlay that the batch made. */
    public synchronized void removeForBatch(int batchId) {
        // Removal goes through the iterator, since removing from the map during the loop throws
        // ConcurrentModificationException.
        Iterator<Map.Entry<DocKey, Integer>> iterator = batchByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<DocKey, Integer> entry = iterator.next();
            // getValue() is unboxed against the int, so values are compared, not references.
            if (entry.getValue() == batchId) {
                overlayByKey.remove(entry.getKey());
                iterator.remove();
            }
        }
    }
}
