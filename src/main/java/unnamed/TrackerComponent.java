package unnamed;

/** A part of the analytics tracker with its stored settings and log. */
public abstract class TrackerComponent {
    /**
     * Each component gets its own preferences and log, created along with it.
     */
    private final TrackerPreferences preferences = new TrackerPreferences();
    private final ServiceLog logger = new ServiceLog();

    public TrackerPreferences getPreferences() {
        return preferences;
    }

    public ServiceLog getLogger() {
        return logger;
    }
}
