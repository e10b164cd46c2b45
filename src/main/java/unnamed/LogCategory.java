package unnamed;

/** Categories of SDK log output that can be switched on separately. */
public enum LogCategory {
    /**
     * Each category is switched on or off on its own, not as a level.
     */
    APP_EVENTS,
    DEVELOPER_ERRORS
}
