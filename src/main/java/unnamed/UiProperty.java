package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of a user's pending write batches with the write stream's resume token; it also
 * carries the latest change set for whoever refreshes from it (the listener, when set).
 */
public final class UiProperty {
    public StreamToken lastStreamToken;
    public StreamToken savedStreamToken;
    public Object changeSet;
    public Runnable listener;
    private final ArrayList<PendingBatch> batches = new ArrayList<>();

    public synchronized void add(PendingBatch batch) {
        batches.add(batch);
    }

    public synchronized ArrayList<PendingBatch> allBatches() {
        return new ArrayList<>(batches);
    }

    /** Stores the last stream token as the one to resume from. */
    public void saveStreamToken() {
        savedStreamToken = lastStreamToken;
    }

    /** Removes an acknowledged batch; only the oldest batch can be acknowledged. */
    public synchronized void acknowledge(PendingBatch batch) {
        Preconditions.hardAssert(!batches.isEmpty() && batches.get(0).batchId == batch.batchId,
                "Can only acknowledge the first batch in the mutation queue");
        batches.remove(0);
    }

    /** Batch ids must rise strictly through the queue. */
    public synchronized void checkConsistency() {
        for (int i = 1; i < batches.size(); i++) {
            Preconditions.hardAssert(batches.get(i - 1).batchId < batches.get(i).batchId, "Batches in the mutation queue are out of order");
        }
    }

    public void refresh() {
        if (listener != null) {
            listener.run();
        }
    }

    public synchronized List<PendingBatch> batchesSnapshot() {
        return new ArrayList<>(batches);
    }
}
