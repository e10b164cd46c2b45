/*
 * Fans the start, stop and destroy lifecycle events out to every registered TrackedTarget.
 * Listeners sit in a set backed by a WeakHashMap, so a target referenced nowhere else can drop out
 * without being removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ObserverDispatcher implements LifecycleCallbacks {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void dispatchStart() {
        // Loops over the ArrayList returned by CollectionUtils.snapshot rather than over the weak
        // set itself.
        for (TrackedTarget target : (ArrayList<TrackedTarget>) CollectionUtils.snapshot(this.listeners)) {
            target.onStart();
        }
    }

    @Override
    public final void dispatchStop() {
        for (TrackedTarget target : (ArrayList<TrackedTarget>) CollectionUtils.snapshot(this.listeners)) {
            target.onStop();
        }
    }

    @Override
    public final void dispatchDestroy() {
        for (TrackedTarget target : (ArrayList<TrackedTarget>) CollectionUtils.snapshot(this.listeners)) {
            target.onDestroy();
        }
    }
}
