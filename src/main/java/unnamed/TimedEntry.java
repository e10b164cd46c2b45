package unnamed;

/**
 * An entry that carries the time it was recorded.
 */
public interface TimedEntry {
    /**
     * Typed Object, so callers must know the concrete timestamp type.
     */
    Object getTimestamp();
}
