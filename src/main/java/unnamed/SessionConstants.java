package unnamed;

/** Names of the reporting-session updates (FusedSuspendTask kind 1). */
public final class SessionConstants {
    /**
     * The tag those session updates are logged under.
     */
    public static final String TAG = "SessionLifecycle";

    private SessionConstants() {
    }
}
