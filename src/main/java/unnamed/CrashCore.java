package unnamed;

/** The reporter's core: when reporting started and the controller that keeps the reports. */
public final class CrashCore {
    /**
     * Taken once, when the core is built; log lines are timed from it.
     */
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
