package unnamed;

/** The kind of events sent to the app events store. */
public enum EventType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS
}
