package unnamed;

import androidx.lifecycle.Observer;

/** Hands a boolean status to an observer on the main thread (DeferredStateUpdate kind 3). */
public final class StatusRelay {
    public final Observer<Boolean> callback;

    public StatusRelay(Observer<Boolean> callback) {
        // Only held here; this class never calls it itself.
        this.callback = callback;
    }
}
