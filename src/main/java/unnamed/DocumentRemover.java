/*
 * Handles one cursor row per call, reading the encoded path from column 0. It writes its results
 * into single-slot arrays and a list shared with the caller, so they remain visible once the
 * cursor walk ends.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Collects each orphaned document path, drops its references, counts it and remembers the last path seen. */
public final class DocumentRemover implements Consumer<Cursor> {
    public final LruDelegate delegate;
    public final int[] removed;
    public final ArrayList removedPaths;
    public final PathCursor[] lastPath;

    public DocumentRemover(LruDelegate delegate, int[] removed, ArrayList removedPaths, PathCursor[] lastPath) {
        this.delegate = delegate;
        this.removed = removed;
        this.removedPaths = removedPaths;
        this.lastPath = lastPath;
    }

    @Override
    public void accept(Cursor row) {
        String encoded = row.getString(0);
        // Each row overwrites the slot, so after the walk it holds the decoded path of the last
        // row only.
        lastPath[0] = new PathCursor(LifecycleRepeatUtil.decode(encoded));
        delegate.removeReferences(encoded);
        removedPaths.add(encoded);
        // Counts rows handled, one per accept call.
        removed[0]++;
    }
}
