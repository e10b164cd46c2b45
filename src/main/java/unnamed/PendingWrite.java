package unnamed;

import java.util.List;
import java.util.Map;

/** A local write of fields to one document that waits for the server's acknowledgement. */
public final class PendingWrite {
    public final DocKey key;
    public final Map<String, Object> values;

    public PendingWrite(DocKey key, Map<String, Object> values) {
        this.key = key;
        this.values = values;
    }

    /** Applies the acknowledged write: the fields, then the server's transform results, at the server's version. */
    public void applyResult(StoredDocument document, WriteOutcome outcome) {
        // Local fields go in first, so server transform results overwrite any field they share.
        document.fields.putAll(values);
        List results = outcome.transformResults;
        for (int i = 0; i < results.size(); i++) {
            Object result = results.get(i);
            // Results that are not map entries are skipped.
            if (result instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) result;
                document.fields.put((String) entry.getKey(), entry.getValue());
            }
        }
        // The version comes from the server's outcome, not from the local write.
        document.version = outcome.version;
        document.state = 0;
    }
}
