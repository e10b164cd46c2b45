package unnamed;

/**
 * Shortens a stack trace that is too long to keep.
 */
public interface StackTraceFilter {
    /**
     * Takes the full trace and returns the shortened one to keep.
     */
    StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
