package unnamed;

/** The analytics events the app sends; Analytics maps each to its event name. */
public enum AnalyticsEvent {
    /**
     * Any new constant also needs an event name in Analytics.
     */
    APP_LAUNCH,
    LOGIN,
    SIGNUP_START,
    SIGNUP_FINISH,
    JOIN_TO_READ_CLICK,
    SUBSCRIBE_CLICK,
    READER_OPEN,
    READER_5_PAGES,
    READER_FIRST_QUARTILE,
    READER_SECOND_QUARTILE,
    READER_THIRD_QUARTILE,
    READER_COMPLETE,
    SELECT_CONTENT
}
