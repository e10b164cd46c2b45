package unnamed;

/** Hands out a value and takes it back when the user is done with it. */
public interface ValueSource {
    Object get();

    /**
     * Pass back the object that get returned, once it is no longer needed.
     */
    void release(Object value);
}
