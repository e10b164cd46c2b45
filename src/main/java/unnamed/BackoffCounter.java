package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * A named delay shared between threads; a Backoff step doubles it.
 */
public final class BackoffCounter {
    public static final Logger LOG = Logger.getLogger(BackoffCounter.class.getName());

    public final String name;
    public final AtomicLong value;

    public BackoffCounter(String name, long initialValue) {
        this.name = name;
        // The AtomicLong lets threads sharing the counter see each other's updates without
        // locking.
        this.value = new AtomicLong(initialValue);
    }

    /** A backoff step from the current value. */
    public final Backoff step() {
        // Each call makes a fresh step with its own latch.
        return new Backoff(this);
    }
}
