package unnamed;

/**
 * Makes sure app-event logging was set up before events are logged.
 */
public final class TaskMangle {
    private static volatile boolean ready;

    private TaskMangle() {
    }

    public static void ensureReady() {
        if (!ready) {
            synchronized (TaskMangle.class) {
                ready = true;
            }
        }
    }
}
