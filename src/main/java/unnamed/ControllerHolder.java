package unnamed;

/** Holds a ScheduledController for the update that completes it. */
public final class ControllerHolder {
    /**
     * Kept as Object, so readers cast it back to ScheduledController.
     */
    public final Object controller;

    public ControllerHolder(ScheduledController controller) {
        this.controller = controller;
    }
}
