package unnamed;

import android.util.SparseArray;

/**
 * Applies remote changes to local state: target data by id, the references targets hold, the
 * stored target data and the view property that shows the results.
 */
public final class SyncEngine {
    /** Five minutes, in microseconds of snapshot time. */
    public static final long RESUME_TOKEN_MAX_AGE_MICROS = 5L * 60L * 1000L * 1000L;
    public final SparseArray targetDataById = new SparseArray();
    public final ServiceHolder serviceHolder = new ServiceHolder(new ViewCache(), new ViewCache());
    public final SyncStorage storage = new SyncStorage();
    public final TargetDataStore targetStore = new TargetDataStore();
    public final UiProperty uiProperty = new UiProperty();

    /**
     * New target data is written when the old one had no resume token, when the snapshot moved
     * on by at least five minutes, or when the change carries added or removed documents.
     */
    public static boolean shouldPersist(TargetData oldData, TargetData newData, TargetChange change) {
        // Without a resume token there is nothing to resume from, so the new data is always
        // written.
        if (oldData.resumeToken == null) {
            return true;
        }
        // Whole microseconds, nanos truncated: 10 s and 2_500_000 ns give 10_002_500.
        long oldMicros = oldData.snapshotVersion.seconds * 1_000_000L + oldData.snapshotVersion.nanos / 1000;
        long newMicros = newData.snapshotVersion.seconds * 1_000_000L + newData.snapshotVersion.nanos / 1000;
        // Five minutes is 300_000_000 microseconds, and reaching it exactly is enough.
        if (newMicros - oldMicros >= RESUME_TOKEN_MAX_AGE_MICROS) {
            return true;
        }
        // A null change can only persist through the two checks above.
        return change != null && change.addedKeys.size() + change.removedKeys.size() > 0;
    }
}
