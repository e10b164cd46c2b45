package unnamed;

/**
 * The measurement settings used by the upload pipeline.
 */
public final class Flags {
    /** Whether a backgrounded app ends its session before stopping the session timer. */
    public static final FlagValue END_SESSION_FIRST = new FlagValue("measurement.end_session_first", Boolean.FALSE);
    /** Trigger URIs older (or newer) than this many milliseconds are deleted; 0 keeps them all. */
    public static final FlagValue TRIGGER_URI_MAX_AGE = new FlagValue("measurement.trigger_uri_max_age_ms", Long.valueOf(7L * 24 * 60 * 60 * 1000));

    /**
     * Never instantiated; the default trigger URI age, 7 days, is 604,800,000 ms.
     */
    private Flags() {
    }
}
