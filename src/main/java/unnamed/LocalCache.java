package unnamed;

import android.util.SparseArray;

/** The local store of one user: mutation queue, cached documents, overlays, local view and targets. */
public final class LocalCache {
    public final UiProperty mutationQueue = new UiProperty();
    public final RemoteDocumentCache documentCache = new RemoteDocumentCache();
    public final DocumentOverlays overlays = new DocumentOverlays();
    /**
     * Built from the two fields above; declared any earlier, they would still be null here.
     */
    public final LocalDocs localDocuments = new LocalDocs(documentCache, overlays);
    public final SparseArray targetsById = new SparseArray();
}
