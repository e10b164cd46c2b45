package unnamed;

/** What changed for one target: keys added and removed, and whether the change came from the cache. */
public final class TargetChange {
    /**
     * SyncEngine.shouldPersist adds the sizes of addedKeys and removedKeys to decide whether
     * target data is written.
     */
    public final int targetId;
    public final ViewCache addedKeys;
    public final ViewCache removedKeys;
    public final boolean fromCache;

    public TargetChange(int targetId, ViewCache addedKeys, ViewCache removedKeys, boolean fromCache) {
        this.targetId = targetId;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
        this.fromCache = fromCache;
    }
}
