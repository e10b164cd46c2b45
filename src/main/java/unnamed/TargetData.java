/*
 * Holds, in final fields, one listened query as the sync state keeps it. SyncEngine.shouldPersist
 * compares its snapshot version and resume token to decide whether new data is written.
 */
package unnamed;

/** A listened query with its id, sequence number, purpose, versions, resume token and expected count. */
public final class TargetData {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final int purpose;
    public final Version snapshotVersion;
    public final Version lastLimboFreeSnapshotVersion;
    /**
     * Null means there is no token yet, which shouldPersist treats as a reason to persist.
     */
    public final Object resumeToken;
    /**
     * Boxed so that it can be null when no count is known.
     */
    public final Integer expectedCount;

    public TargetData(Object target, int targetId, long sequenceNumber, int purpose, Version snapshotVersion,
            Version lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
