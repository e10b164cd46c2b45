/*
 * Holds one process-wide ImmutableSortedMap, created when the class loads.
 */
package unnamed;

public abstract class SharedRegistry {
    public static final ImmutableSortedMap instance;

    static {
        KeyOrder key = DocumentKey.ORDER;
        instance = new ImmutableSortedMap();
    }
}
