package unnamed;

/** Runs queries against the remote store and reports the results to a callback. */
public interface RemoteClient {
    /**
     * Results go to callback rather than to the return value.
     */
    Object execute(QueryTarget target, ResultCallback callback);
}
