package unnamed;

import java.util.Map;

/**
 * One document as a listen saw it: its path and fields.
 */
public final class DocumentEntry {
    public final DocumentLocator key;
    /**
     * Kept as given, not copied.
     */
    public final Map<String, Object> data;

    public DocumentEntry(DocumentLocator key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
