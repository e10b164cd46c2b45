/*
 * Maps policy names to provider objects in an insertion-ordered map; getDefaultRegistry lazily
 * creates one shared registry and registers Manager.class under "pick_first".
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The load-balancing policies known to the app, by name; the default registry knows
 * "pick_first".
 */
public final class RegistryHolder {
    private static RegistryHolder defaultRegistry;
    private final LinkedHashMap<String, Object> providers = new LinkedHashMap<>();

    /**
     * Synchronized so that two first callers cannot both create the registry; every later call
     * returns that same instance.
     */
    public static synchronized RegistryHolder getDefaultRegistry() {
        if (defaultRegistry == null) {
            defaultRegistry = new RegistryHolder();
            defaultRegistry.register("pick_first", Manager.class);
        }
        return defaultRegistry;
    }

    public synchronized void register(String policy, Object provider) {
        this.providers.put(policy, provider);
    }

    public synchronized Object getProvider(String policy) {
        return this.providers.get(policy);
    }
}
