/*
 * Ties one result callback in an ActivityResultRegistry to a lifecycle. On start it registers the
 * callback under its key and delivers any result stored while it was absent, on stop it removes
 * the callback, and on destroy it unregisters the key. Results can wait in two places, a map of
 * already parsed values and a saved Bundle of raw PendingResult entries, and start drains both.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class RestoreStateObserver implements EventObserver {

    public final ResultCallback callback;

    public final ActivityResultContract converter;

    public final String key;

    public final ActivityResultRegistry registry;

    public RestoreStateObserver(ActivityResultRegistry registry, String key, ResultCallback callback,
                                ActivityResultContract converter) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner2 owner, LifecycleEvent event) {
        if (LifecycleEvent.ON_START.equals(event)) {
            ActivityResultRegistry registry = this.registry;
            HashMap callbacks = registry.callbacks;
            Bundle savedState = registry.savedResults;
            HashMap pendingResults = registry.pendingResults;
            ResultCallback callback = this.callback;
            ActivityResultContract converter = this.converter;
            // The callback is registered before the stored results are drained, so the key has a
            // live callback from this point on.
            callbacks.put(this.key, new CallbackEntry(callback, converter));
            if (pendingResults.containsKey(this.key)) {
                Object pendingResult = pendingResults.get(this.key);
                // Each stored result is removed before delivery, so it reaches the callback once
                // even across repeated starts.
                pendingResults.remove(this.key);
                callback.onResult(pendingResult);
            }
            PendingResult pending = (PendingResult) savedState.getParcelable(this.key);
            if (pending != null) {
                savedState.remove(this.key);
                int requestCode = pending.code;
                // A raw saved result is turned into a value by the contract's parseResult, given
                // its stored code and data.
                callback.onResult(converter.parseResult(pending.data, requestCode));
            }
        } else if (LifecycleEvent.ON_STOP.equals(event)) {
            // Stop only drops the callback and keeps the key registered; unregistering waits for
            // destroy.
            this.registry.callbacks.remove(this.key);
        } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
