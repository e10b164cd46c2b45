package unnamed;

/**
 * Decides whether a type may be kept as it is: non-null when it may.
 */
public interface TypeValidator {
    /**
     * Any non-null result means the type stays as it is; null means it may not.
     */
    Object check(ItemType type);
}
