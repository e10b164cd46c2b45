package unnamed;

/**
 * Service-scoped binding of the request client; FeedbackIntentService sends feedback through it.
 */
public final class ApiClient2 {
    /**
     * Set once at construction; every feedback request goes through this same client.
     */
    public final RequestParams client;

    public ApiClient2(RequestParams client) {
        this.client = client;
    }
}
