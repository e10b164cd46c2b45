package unnamed;

/**
 * Log tag of the worker factory.
 */
public final class WorkerFactoryLog {
    /**
     * Short enough for Android's log tag length limit on older versions.
     */
    public static final String TAG = "WorkerFactory";

    private WorkerFactoryLog() {
    }
}
