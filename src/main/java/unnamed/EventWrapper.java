package unnamed;

/**
 * Hands a prepared statement on as an event.
 */
public final class EventWrapper {
    /**
     * The statement is passed on as given.
     */
    public final SqlCursor statement;

    public EventWrapper(SqlCursor statement) {
        this.statement = statement;
    }
}
