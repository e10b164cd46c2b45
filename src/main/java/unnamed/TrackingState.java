package unnamed;

/**
 * Whether marketing event tracking was set up, and whether the user allows it.
 */
public final class TrackingState {
    /**
     * Both flags are volatile, so a write on one thread is seen by readers on others.
     */
    public static volatile boolean initialized;
    public static volatile boolean enabled;

    private TrackingState() {
    }
}
