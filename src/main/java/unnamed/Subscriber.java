package unnamed;

/**
 * Receives the values of a source, one at a time.
 */
public interface Subscriber {
    /**
     * Called for each value; the value is typed Object, so receivers cast it.
     */
    void onNext(Object value);
}
