/*
 * Undoes one registration of a BackCallback with a BackDispatcher and clears the links the two
 * keep to each other.
 */
package unnamed;


/**
 * Takes a callback out of a BackDispatcher again.
 */
public final class BackCancellable implements Cancellable {
    public final BackDispatcher dispatcher;
    public final BackCallback callback;

    public BackCancellable(BackDispatcher dispatcher, BackCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        dispatcher.callbacks.remove(callback);
        if (callback == dispatcher.activeCallback) {
            dispatcher.activeCallback = null;
        }
        callback.cancellables.remove(this);
        callback.enabledChangedCallback = null;
        // Runs after the removal, so the dispatcher recomputes its enabled state without this
        // callback.
        dispatcher.updateEnabledCallbacks();
    }
}
