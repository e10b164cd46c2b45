package unnamed;

/** A periodic update: ready once the first update came in, with the interval and timer of the next ones. */
public final class ScheduledController {
    public final long intervalMs;
    public final RepeatingTimer timer;
    public boolean ready;
    public boolean updatePending;

    /**
     * ready and updatePending start false; only the interval and the timer are fixed.
     */
    public ScheduledController(long intervalMs, RepeatingTimer timer) {
        this.intervalMs = intervalMs;
        this.timer = timer;
    }
}
