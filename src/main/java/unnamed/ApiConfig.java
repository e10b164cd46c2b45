package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.net.URI;

/**
 * Where the app's requests go. Every request URL keeps its path and query, while its scheme, host
 * and port are replaced by baseUrl, whatever host the calling code names.
 *
 * baseUrl comes, in this order, from the default preference "api_base_url", the system property
 * "api.base_url", the environment variable API_BASE_URL, or else http://localhost:8080.
 */
public final class ApiConfig {
    /**
     * volatile so a base URL that init sets on one thread is seen by requests made on others.
     */
    public static volatile String baseUrl = initialBaseUrl();

    private ApiConfig() {
    }

    private static String initialBaseUrl() {
        String value = System.getProperty("api.base_url");
        if (value == null || value.isEmpty()) {
            value = System.getenv("API_BASE_URL");
        }
        // An empty value counts as unset at each step, just like a missing one.
        return value == null || value.isEmpty() ? "http://localhost:8080" : value;
    }

    /** Takes the "api_base_url" default preference as the base URL when one is stored. */
    public static void init(Context context) {
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("api_base_url", null);
        if (stored != null && !stored.isEmpty()) {
            baseUrl = stored;
        }
    }

    /** The URL with scheme, host and port taken from baseUrl; path, query and fragment kept. */
    public static String resolve(String url) {
        // URI.create throws IllegalArgumentException when either url or baseUrl is malformed; the
        // target's own scheme, host and port are dropped.
        URI target = URI.create(url);
        URI base = URI.create(baseUrl);
        String basePath = base.getRawPath() == null ? "" : base.getRawPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        StringBuilder result = new StringBuilder();
        result.append(base.getScheme()).append("://").append(base.getRawAuthority()).append(basePath);
        if (target.getRawPath() != null) {
            result.append(target.getRawPath());
        }
        if (target.getRawQuery() != null) {
            result.append('?').append(target.getRawQuery());
        }
        if (target.getRawFragment() != null) {
            result.append('#').append(target.getRawFragment());
        }
        return result.toString();
    }
}
