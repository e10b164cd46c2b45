package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's remote configuration: named values that start from the defaults bundled in
 * res/xml/remote_config_defaults.xml (ServiceProvider loads them with setDefaultsAsync). The app
 * has no configuration service of its own, so fetchAndActivate makes those defaults the active
 * values; a value that is not set reads as "" (false for getBoolean).
 */
public final class RemoteConfigBackend {
    private static RemoteConfigBackend instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    /**
     * Created lazily under the class lock, so there is one instance per process.
     */
    public static synchronized RemoteConfigBackend getInstance() {
        if (instance == null) {
            instance = new RemoteConfigBackend();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            // Null keys and values are skipped, since the concurrent maps reject them. Other
            // entries are stored as their string form, and earlier defaults not named here stay.
            if (entry.getKey() != null && entry.getValue() != null) {
                defaults.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Activates the latest values; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        // Compared before copying, so this is false once the active values already match the
        // defaults, as on a second call with no new defaults.
        boolean changed = !active.equals(defaults);
        // Between clear and putAll a reader finds no active value and falls back to the defaults,
        // so it still sees the same strings.
        active.clear();
        active.putAll(defaults);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /** True for "1", "true", "t", "yes", "y" and "on", in any case. */
    public boolean getBoolean(String key) {
        // ROOT keeps the case folding independent of the device language.
        String value = getString(key).toLowerCase(java.util.Locale.ROOT);
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }
}
