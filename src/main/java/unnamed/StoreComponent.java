package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Two jobs of the local store: as a work queue it runs delayed tasks; as the overlay builder
 * (documents, mutation queue, overlays, index) it recalculates the overlays of documents.
 */
public final class StoreComponent {
    public final RemoteDocumentCache documents;
    public final UiProperty mutations;
    public final StoreComponent overlays;
    public final Object index;
    private final Handler handler;
    private final DocumentOverlays savedOverlays = new DocumentOverlays();

    /** A work queue on the given looper. */
    public StoreComponent(Looper looper) {
        // The overlay fields stay null here, so only scheduleAfterDelay applies to this instance.
        this.documents = null;
        this.mutations = null;
        this.overlays = null;
        this.index = null;
        this.handler = new Handler(looper);
    }

    public StoreComponent(RemoteDocumentCache documents, UiProperty mutations, StoreComponent overlays, Object index) {
        this.documents = documents;
        this.mutations = mutations;
        this.overlays = overlays;
        this.index = index;
        // No handler here, so only recalculateOverlays applies to this instance.
        this.handler = null;
    }

    public void scheduleAfterDelay(TimerId timerId, long delayMillis, Runnable task) {
        // The task runs on the looper's thread once delayMillis have passed.
        handler.postDelayed(task, delayMillis);
    }

    /** Saves, for each document, the overlay of the last pending batch that writes it. */
    public void recalculateOverlays(Map documentsByKey) {
        // Saves go into the given overlays' store when there is one, otherwise into this
        // instance's own.
        DocumentOverlays target = overlays != null ? overlays.savedOverlays : savedOverlays;
        for (PendingBatch batch : mutations.allBatches()) {
            for (Object mutation : batch.mutations) {
                PendingWrite write = (PendingWrite) mutation;
                if (documentsByKey.containsKey(write.key)) {
                    // Every matching write is saved with its batch id; keys outside documentsByKey
                    // are skipped.
                    target.save(batch.batchId, write);
                }
            }
        }
    }
}
