package unnamed;

/**
 * Whether a deduplicating setter has yet to write its first value; it writes once regardless and
 * afterwards only values that differ.
 */
public final class InitializationState {
    /**
     * Starts true: the first write is still due and goes through whatever its value.
     */
    public boolean initialized = true;
}
