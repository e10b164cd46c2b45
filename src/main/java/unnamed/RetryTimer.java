package unnamed;

import java.util.concurrent.Future;

/**
 * A scheduled retry, which can be cancelled while it waits. The future is set under lock.
 */
public final class RetryTimer {
    public final Object lock;
    public Future<?> future;
    public boolean cancelled;

    public RetryTimer(Object lock) {
        this.lock = lock;
    }

    public void setFuture(Future<?> future) {
        synchronized (this.lock) {
            // A cancel that came before the future arrived is honoured by cancelling the future
            // instead of storing it.
            if (this.cancelled) {
                future.cancel(false);
            } else {
                this.future = future;
            }
        }
    }

    public void cancel() {
        synchronized (this.lock) {
            this.cancelled = true;
            if (this.future != null) {
                // false: a retry that is already running is not interrupted.
                this.future.cancel(false);
            }
        }
    }
}
