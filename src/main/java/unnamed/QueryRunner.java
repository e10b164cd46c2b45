package unnamed;

/** A query waiting for its remote client, with the callback that gets the results. */
public final class QueryRunner {
    /**
     * Typed as Object, so whoever reads it must know the callback's real type.
     */
    public final Object callback;

    public QueryRunner(Object callback) {
        this.callback = callback;
    }
}
