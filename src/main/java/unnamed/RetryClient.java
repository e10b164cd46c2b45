package unnamed;

/**
 * Service-scoped binding of the request client.
 */
public final class RetryClient {
    /**
     * Final, so the binding to one client never changes after construction.
     */
    public final RequestParams client;

    public RetryClient(RequestParams client) {
        this.client = client;
    }
}
