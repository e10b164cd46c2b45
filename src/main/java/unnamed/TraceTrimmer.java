package unnamed;

/**
 * Shortens a stack trace before it is stored.
 */
public interface TraceTrimmer {
    /**
     * The returned array is what gets stored in place of elements.
     */
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
