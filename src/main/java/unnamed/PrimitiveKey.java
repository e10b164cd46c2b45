/*
 * Value key pairing a key type with the primitive type built for it; equality and hash use only
 * these two classes, so it can serve as a map key.
 */
package unnamed;

/**
 * The registry key of a primitive constructor: the key type and the primitive type it makes.
 */
public final class PrimitiveKey {
    public final Class<?> keyType;
    public final Class<?> primitiveType;

    public PrimitiveKey(Class<?> keyType, Class<?> primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PrimitiveKey)) {
            return false;
        }
        PrimitiveKey key = (PrimitiveKey) other;
        return keyType.equals(key.keyType) && primitiveType.equals(key.primitiveType);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null, or hashing and equals throw NullPointerException.
        return 31 * keyType.hashCode() + primitiveType.hashCode();
    }

    @Override
    public String toString() {
        // Uses simple names only, so classes from different packages may print alike.
        return keyType.getSimpleName() + " with primitive type: " + primitiveType.getSimpleName();
    }
}
