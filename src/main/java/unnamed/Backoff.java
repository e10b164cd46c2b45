package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One backoff step: the delay it was read with (current), the counter it may raise, and a latch
 * that complete() opens once the step's work is done.
 */
public final class Backoff {
    public final long current;
    public final BackoffCounter counter;
    private final CountDownLatch done = new CountDownLatch(1);

    public Backoff(BackoffCounter counter) {
        this.counter = counter;
        // The value is read once at construction, so a later doubling of the counter leaves
        // current unchanged.
        this.current = counter.value.get();
    }

    /** Marks the step done. */
    public final void complete() {
        done.countDown();
    }

    /** Waits up to timeoutMillis for complete(); true when it was called. */
    public final boolean await(long timeoutMillis) throws InterruptedException {
        // Returns false on timeout; an interrupt while waiting throws instead.
        return done.await(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
