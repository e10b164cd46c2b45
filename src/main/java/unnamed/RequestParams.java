package unnamed;

import android.content.Context;

import java.util.List;

import javax.inject.Provider;

import org.json.JSONObject;

/**
 * The app's client for the manga API (one per app): sends requests through ApiClient.request with
 * the common parameters of this install and the current network's cache setting.
 */
public final class RequestParams {
    public final Context context;
    public final PackageInfoProvider resources;
    public final EventLogger reporter;
    /** Whether requests may be answered from the HTTP cache: true on a metered network. */
    public final Provider<Boolean> provider;

    public RequestParams(Context context, PackageInfoProvider resources, EventLogger reporter) {
        this.context = context;
        this.resources = resources;
        this.reporter = reporter;
        // Asked on every request, so a change of network takes effect from the next request.
        this.provider = () -> PrefsUtils.isMetered(context);
        // ApiConfig is set up as the client is built, before any request can be sent.
        ApiConfig.init(context);
    }

    public JSONObject request(String method, String url, List params) {
        return ApiClient.request(method, url, params, this.provider.get());
    }

    /** request, under the name the download and feedback services send by. */
    public JSONObject send(String method, String url, List params) {
        // Same as request: the same cache setting, and no parameters are added.
        return request(method, url, params);
    }

    /** A GET with the common parameters of this install and its session. */
    public JSONObject get(String url) {
        // Sends only the parameters PrefsUtils builds for this context.
        return request("GET", url, PrefsUtils.getRequestParams(this.context, true));
    }
}
