package unnamed;

/**
 * A value shared between threads.
 */
public final class StateCell {
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without a lock.
     */
    public volatile Object value;

    public StateCell(Object value) {
        this.value = value;
    }
}
