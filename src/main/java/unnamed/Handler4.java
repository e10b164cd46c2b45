package unnamed;

/**
 * Holds the crash controller whose pending reports are sent once the app's settings arrive.
 */
public final class Handler4 {
    /**
     * The only state; each handler stays tied to one controller.
     */
    public final CrashController controller;

    public Handler4(CrashController controller) {
        this.controller = controller;
    }
}
