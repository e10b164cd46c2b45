package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds the config, an empty cache map and the task of the last cached values; the context is
 * not kept.
 */
public final class ConfigCache {
    public final AppConfig config;
    public final HashMap cache;
    /** The last values read or written, as a completed task; null until then. */
    public com.google.android.gms.tasks.Task cachedTask;

    public ConfigCache(Context context, AppConfig config) {
        this.config = config;
        this.cache = new HashMap();
    }
}
