package unnamed;

/** Upload priority of a logged event. */
public enum EventPriority {
    /**
     * EventStore saves these by ordinal in the priority column, so the order must not change.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
