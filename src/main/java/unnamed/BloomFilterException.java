package unnamed;

/** A Bloom filter sent by the server that cannot be used. */
public final class BloomFilterException extends Exception {
    /**
     * This is a checked exception, so every caller must catch or declare it.
     */
    public BloomFilterException(String message) {
        super(message);
    }
}
