package unnamed;

/**
 * Starts a new attempt of a call once its turn comes: kind 1 at once (a transparent retry), kind 0
 * when the backoff timer fires, unless the call has a winner by then.
 */
public final class RetryTask implements Runnable {
    public final ApiClient attemptListener;
    public final StreamState attempt;
    public final int kind;

    public RetryTask(ApiClient attemptListener, StreamState attempt, int kind) {
        this.attemptListener = attemptListener;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Throws ClassCastException if the listener's secondary is not a RetriableCall.
        RetriableCall call = (RetriableCall) this.attemptListener.secondary;
        synchronized (call.lock) {
            if (this.kind == 0) {
                // The fired timer is no longer pending, so its slot is cleared even if this
                // attempt is then dropped.
                call.scheduledRetry = null;
            }
            // A call that already has a winner starts no further attempts.
            if (call.state.winningAttempt != null) {
                this.attempt.closed = true;
                return;
            }
        }
        call.setReady(true);
    }
}
