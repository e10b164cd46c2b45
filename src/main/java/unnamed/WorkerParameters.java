package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What a background worker is started with: its id, input values, tags and the attempt count.
 */
public final class WorkerParameters {
    public final UUID id;
    public final Map<String, Object> inputData;
    public final Set<String> tags;
    /**
     * Stored as given; no range is enforced.
     */
    public final int runAttemptCount;

    public WorkerParameters(UUID id, Map<String, Object> inputData, Set<String> tags, int runAttemptCount) {
        this.id = id;
        // Read-only views over the caller's map and set, so later changes made by the caller still
        // show through. A null argument throws NullPointerException.
        this.inputData = Collections.unmodifiableMap(inputData);
        this.tags = Collections.unmodifiableSet(tags);
        this.runAttemptCount = runAttemptCount;
    }
}
