package unnamed;

/**
 * Service-scoped binding of the request client.
 */
public final class ApiClient2 {
    public final RequestParams client;

    public ApiClient2(RequestParams client) {
        this.client = client;
    }
}
