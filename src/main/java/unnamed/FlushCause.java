package unnamed;

/**
 * Why queued app events are sent now.
 */
public enum FlushCause {
    /**
     * FlushManager.flush only logs the cause.
     */
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
