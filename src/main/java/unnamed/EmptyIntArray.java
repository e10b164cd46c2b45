/*
 * Holds one shared zero-length int array, which callers can reuse since it has no elements.
 */
package unnamed;

public abstract class EmptyIntArray {
    public static final int[] EMPTY_INTS = {};
}
