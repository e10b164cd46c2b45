package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds the config and an empty cache map; the context is not kept.
 */
public final class ConfigCache {
    public final AppConfig config;
    public final HashMap cache;

    public ConfigCache(Context context, AppConfig config) {
        this.config = config;
        this.cache = new HashMap();
    }
}
