package unnamed;

/**
 * The trace categories that adapter tracing runs under.
 */
public final class TraceFlags {
    /**
     * One process-wide value; a change is seen by every reader.
     */
    public static int flags;

    private TraceFlags() {
    }
}
