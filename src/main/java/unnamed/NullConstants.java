package unnamed;

/**
 * The value stored for a field that is known to have no value.
 */
public final class NullConstants {
    /**
     * This is a real null, so comparing against NULL is the same as comparing against null.
     */
    public static final Object NULL = null;

    private NullConstants() {
    }
}
