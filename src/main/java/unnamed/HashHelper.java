package unnamed;

/**
 * Hash-code step of generated value classes.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the hash of value (0 for null) to hash, then multiplies by multiplier. */
    public static int hashWith(int hash, int multiplier, Object value) {
        // Overflow wraps; for example hash 1, multiplier 31 and a value hash of 5 give (1 + 5) *
        // 31 = 186.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
