package unnamed;

/**
 * The manga API as the metadata refresh uses it: store, entitlement, series and bookmark calls go
 * through the app's client.
 */
public final class MangaApi {
    /**
     * Fixed at construction. All calls go through this one client.
     */
    public final RequestParams client;

    public MangaApi(RequestParams client) {
        this.client = client;
    }
}
