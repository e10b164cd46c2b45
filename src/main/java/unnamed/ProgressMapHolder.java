package unnamed;

import java.util.Map;

/**
 * The fields of one synced series document (lastReadLabel, lastReadChapter, lastReadVolume,
 * lastReadSort, lastReadComplete, ...); null when the document has no data.
 */
public final class ProgressMapHolder {
    /**
     * Null when the document has no data; check it before reading a field.
     */
    public final Map<String, Object> progressMap;

    public ProgressMapHolder(Map<String, Object> progressMap) {
        this.progressMap = progressMap;
    }
}
