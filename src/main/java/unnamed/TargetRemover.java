package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.function.Consumer;

/** Removes each target row the query returns and counts it in removed[0]. */
public final class TargetRemover implements Consumer<Cursor> {
    public final TargetStore store;
    public final SparseArray targetsById;
    public final int[] removed;
    public final int kind;

    public TargetRemover(TargetStore store, SparseArray targetsById, int[] removed, int kind) {
        this.store = store;
        this.targetsById = targetsById;
        this.removed = removed;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor row) {
        // Column 0 of the query must be the target id.
        int targetId = row.getInt(0);
        // Targets that still have a listener are kept.
        if (targetsById.get(targetId) == null) {
            store.removeTarget(targetId, targetsById);
            // A one-element array, so the count outlives each call; only removed rows are counted.
            removed[0]++;
        }
    }
}
