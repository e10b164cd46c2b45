package unnamed;

/** Settings of one reporting session: how many custom exception events it may record. */
public final class SessionSettings {
    public final int maxCustomExceptionEvents;

    private static final SessionSettings DEFAULT = new SessionSettings(8);

    public SessionSettings(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }

    /** The settings of the current session: the default limit of 8 custom exception events. */
    public static SessionSettings getInstance() {
        // This is always the one shared default, so every caller gets the same object with a limit
        // of 8.
        return DEFAULT;
    }
}
