/*
 * Sends a stored request through the client's API with a config that carries the current session
 * id and the callback's value. The constructor only stores its five handles, and all work happens
 * in execute(), so the session is looked up at call time rather than at construction.
 */
package unnamed;

public final class ContextRunnable implements Supplier {
    public final ClientHandle client;
    public final RequestHandle request;
    public final ConfigHandle config;
    public final SessionProvider sessionProvider;
    public final CallbackHandle callback;



    public ContextRunnable(ClientHandle client, RequestHandle request, ConfigHandle config, SessionProvider sessionProvider, CallbackHandle callback) {
        this.client = client;
        this.request = request;
        this.config = config;
        this.sessionProvider = sessionProvider;
        this.callback = callback;
    }

    @Override
    public final Object execute() {
        ApiClient apiClient = (ApiClient) client.api;
        SessionHolder session = sessionProvider.current();
        // When there is no current session, the id is null and that null goes into the copied
        // config.
        SessionId sessionId = session != null ? session.getId() : null;
        ConfigHandle updatedConfig = ConfigHandle.copy(config, null, false, null, sessionId, 31);
        // The second copy starts from updatedConfig, so the session id set above is kept alongside
        // the callback value.
        return apiClient.send(request, ConfigHandle.copy(updatedConfig, null, callback.value(), null, null, 59));
    }
}
