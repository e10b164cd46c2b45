package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** A screen's lifecycle (Lifecycle) under the name the TV list keys observe it through. */
public final class ActionQueue {
    public final Lifecycle lifecycle;

    public ActionQueue(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Passes straight to the wrapped lifecycle; this class keeps no observer list.
     */
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }
}
