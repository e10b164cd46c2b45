package unnamed;

/**
 * Combines the primitives of all keys of a key set into one primitive of the wrapped type.
 */
public interface PrimitiveWrapper {
    Class<?> getType();

    /**
     * Takes one primitive per key of the key set and returns the combined primitive.
     */
    Object wrap(java.util.List<Object> primitives);
}
