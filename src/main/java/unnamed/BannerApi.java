package unnamed;

import java.util.List;

import org.json.JSONObject;

/** The backend request (ApiClient.request) under the name the banner fetch uses. */
public final class BannerApi {
    private BannerApi() {
    }

    public static JSONObject sendRequest(String method, String url, List params, boolean allowCache) {
        // This passes straight through, so any exception from ApiClient.request reaches the caller
        // unchanged.
        return ApiClient.request(method, url, params, allowCache);
    }
}
