package unnamed;

/**
 * The app went to the background at timestampMillis, in a session of sessionTime.
 */
public final class BackgroundEvent {
    public final MeasurementLifecycle lifecycle;
    /**
     * Both values are stored as the caller gives them; nothing here checks their order or unit.
     */
    public final long timestampMillis;
    public final long sessionTime;

    public BackgroundEvent(MeasurementLifecycle lifecycle, long timestampMillis, long sessionTime) {
        this.lifecycle = lifecycle;
        this.timestampMillis = timestampMillis;
        this.sessionTime = sessionTime;
    }
}
