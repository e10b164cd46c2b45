package unnamed;

/**
 * Makes flexible types.
 */
public final class TypeFactory {
    private TypeFactory() {
    }

    /** The type between the bounds; equal bounds give just that type. */
    public static Descriptor flexibleType(SessionId lowerBound, SessionId upperBound) {
        // Compared with equals, not identity, so equal but distinct bounds give back lowerBound.
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new PairType(lowerBound, upperBound);
    }
}
