package unnamed;

/**
 * Hands itself to its callback when dispatched.
 */
public final class Dispatcher {
    /** Receives a dispatcher that is ready. */
    public interface Callback {
        void dispatch(Dispatcher dispatcher);
    }

    /**
     * Set once and never changed.
     */
    public final Callback callback;

    public Dispatcher(Callback callback) {
        this.callback = callback;
    }
}
