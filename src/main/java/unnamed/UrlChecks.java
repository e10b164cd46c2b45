package unnamed;

/** Checks on link text before the app opens it. */
public final class UrlChecks {
    private UrlChecks() {
    }

    /** Whether the text is a web address (http or https with a host). */
    public static boolean isUrl(String url) {
        // WEB_URL also accepts addresses without a scheme; the prefix test rejects those.
        return url != null && android.util.Patterns.WEB_URL.matcher(url).matches()
                && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
