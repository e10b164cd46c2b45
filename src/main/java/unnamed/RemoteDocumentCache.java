/*
 * Keeps documents and their read times in two maps keyed by DocKey, each access synchronized on
 * the cache. readDocuments and lookup build a new map by calling readDocument per key, so every
 * requested key appears in the result, whether it was found or not.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Cached copies of remote documents and their read times, by key. */
public final class RemoteDocumentCache {
    private final HashMap<DocKey, StoredDocument> documents = new HashMap<>();
    private final HashMap<DocKey, Version> readTimes = new HashMap<>();

    /** The cached document, or a missing-document entry (state 2) at version NONE. */
    public synchronized StoredDocument readDocument(DocKey key) {
        StoredDocument document = documents.get(key);
        // A key never saved, or since removed, yields a fresh entry on each call rather than null.
        return document != null ? document : new StoredDocument(key, Version.NONE, 2);
    }

    public synchronized void saveDocument(StoredDocument document, Version readTime) {
        // Saving under an existing key replaces both the document and its read time.
        documents.put(document.key, document);
        readTimes.put(document.key, readTime);
    }

    public synchronized Map<DocKey, StoredDocument> readDocuments(Set keys) {
        HashMap<DocKey, StoredDocument> result = new HashMap<>();
        for (Object key : keys) {
            result.put((DocKey) key, readDocument((DocKey) key));
        }
        return result;
    }

    public Map<DocKey, StoredDocument> lookup(Set keys) {
        return readDocuments(keys);
    }

    public synchronized void remove(DocKey key) {
        documents.remove(key);
        readTimes.remove(key);
    }
}
