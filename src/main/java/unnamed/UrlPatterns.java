package unnamed;

import java.util.regex.Pattern;

/** Links that are only a short redirect to another address, which DatabaseUrlTask follows first. */
public final class UrlPatterns {
    public static final Pattern pattern = Pattern.compile("^https?://[^/]+/a/[a-zA-Z0-9]+");

    private UrlPatterns() {
    }
}
