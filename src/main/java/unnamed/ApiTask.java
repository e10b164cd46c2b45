package unnamed;

/**
 * Hands a result of the winning call attempt to the call's listener, on the call's serial
 * executor. Kind 13: the headers arrived; kind 14: messages arrived.
 */
public final class ApiTask implements Runnable {
    public final int kind;
    public final ApiClient attemptListener;
    public final Object payload;

    public ApiTask(int kind, ApiClient attemptListener, Object payload) {
        this.kind = kind;
        this.attemptListener = attemptListener;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The listener's secondary must be a RetriableCall; anything else fails here with
        // ClassCastException.
        RetriableCall call = (RetriableCall) this.attemptListener.secondary;
        if (this.kind == 13) {
            call.deliverHeaders((HeaderFrame) this.payload);
        } else {
            // Every kind other than 13 lands here, so the payload must then be a DataFrame.
            call.deliverMessages((DataFrame) this.payload);
        }
    }
}
