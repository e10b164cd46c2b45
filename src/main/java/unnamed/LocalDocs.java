package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The local view of documents: cached documents with the pending overlays applied. */
public final class LocalDocs {
    public final RemoteDocumentCache documentCache;
    public final DocumentOverlays overlays;

    public LocalDocs(RemoteDocumentCache documentCache, DocumentOverlays overlays) {
        this.documentCache = documentCache;
        this.overlays = overlays;
    }

    /** Lays each document's overlay over it, if it has one. */
    public void applyOverlays(Map documents) {
        for (Object value : documents.values()) {
            StoredDocument document = (StoredDocument) value;
            PendingWrite overlay = overlays.get(document.key);
            if (overlay != null) {
                // The overlay is written into the document itself, and state is set to 1. A
                // document with no overlay is left unchanged.
                document.fields.putAll(overlay.values);
                document.state = 1;
            }
        }
    }

    public Map getDocuments(Set keys) {
        // The result goes in a fresh HashMap the caller owns. It holds the same document objects
        // readDocuments returned, which the overlay pass changes.
        Map<DocKey, StoredDocument> documents = new HashMap<>(documentCache.readDocuments(keys));
        applyOverlays(documents);
        return documents;
    }
}
