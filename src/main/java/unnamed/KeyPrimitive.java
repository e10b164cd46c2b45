package unnamed;

/**
 * The primitive type registered for key constructors: an object that works with one key.
 */
public interface KeyPrimitive {
    /**
     * Untyped, so each implementor decides the key's concrete type.
     */
    Object getKey();
}
