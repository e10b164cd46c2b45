/*
 * Ties a back callback's registration in a BackDispatcher to a lifecycle, and the constructor
 * starts observing at once. Each ON_START registers the callback and keeps the cancellable the
 * dispatcher returns, and ON_STOP undoes that registration. ON_DESTROY calls cancel, which also
 * stops observing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a callback in a BackDispatcher while its lifecycle is started: added on start, taken
 * out on stop, dropped for good on destroy.
 */
public final class LifecycleBackCancellable implements LifecycleEventObserver, Cancellable {
    public final BackDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final BackCallback callback;
    /**
     * Non-null only between a start and the next stop or cancel, and holds what undoes the
     * dispatcher registration.
     */
    public Cancellable currentCancellable;

    public LifecycleBackCancellable(BackDispatcher dispatcher, Lifecycle lifecycle, BackCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            currentCancellable = dispatcher.addCallbackWithCancellable(callback);
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (currentCancellable != null) {
                currentCancellable.cancel();
                currentCancellable = null;
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        lifecycle.removeObserver(this);
        // The callback's own list also drops this object. The registration is undone if it is
        // still active, so cancel works both on destroy and when called directly, and calling it
        // twice does nothing more.
        callback.cancellables.remove(this);
        if (currentCancellable != null) {
            currentCancellable.cancel();
            currentCancellable = null;
        }
    }
}
