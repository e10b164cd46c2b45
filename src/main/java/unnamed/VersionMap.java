package unnamed;

import java.util.HashMap;

/** The version the server acknowledged for each written document. */
public final class VersionMap {
    private final HashMap<DocKey, Version> versions = new HashMap<>();

    public void put(DocKey key, Version version) {
        // A later version for the same key replaces the earlier one.
        versions.put(key, version);
    }

    public Version lookup(DocKey key) {
        // Null for a document that has no acknowledged version.
        return versions.get(key);
    }
}
