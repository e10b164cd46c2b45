package unnamed;

/**
 * An asynchronous billing request: its type, its connection and where its result goes.
 */
public final class BillingTask {
    /** Receives the billing result of a request. */
    public interface ResultListener {
        void onResult(BillingRequest result);
    }

    public final int requestType;
    public final BillingConnection connection;
    public final ResultListener listener;

    public BillingTask(int requestType, BillingConnection connection, ResultListener listener) {
        this.requestType = requestType;
        this.connection = connection;
        this.listener = listener;
    }

    /**
     * Calls the listener on the caller's thread, with no thread switch; a null listener throws
     * NullPointerException.
     */
    public final void deliver(BillingRequest result) {
        listener.onResult(result);
    }
}
