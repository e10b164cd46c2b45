package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * What a listen saw at one moment: the documents by path, the paths with local changes not yet
 * written, and whether it came from the local cache.
 */
public final class SnapshotData {
    public final Documents documents = new Documents();
    public final MutatedKeys mutatedKeys = new MutatedKeys();
    public final boolean fromCache;

    public SnapshotData(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /** The documents by path, in order. */
    public static final class Documents {
        /**
         * LinkedHashMap keeps insertion order, so documents iterate in the order they were added.
         */
        public final LinkedHashMap<DocumentLocator, DocumentEntry> index = new LinkedHashMap<>();
    }

    /** The paths with pending local writes. */
    public static final class MutatedKeys {
        /**
         * A set, so marking the same path twice records it once.
         */
        public final Set<DocumentLocator> keys = new HashSet<>();
    }
}
