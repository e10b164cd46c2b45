package unnamed;

/**
 * Configuration of a measurement component: e is the owner of its flags, and loadConfig takes
 * the remote configuration once it has been fetched.
 */
public final class ConfigHolder {
    public Object e;
    public FeatureFlags remoteConfig;

    /**
     * This returns the flags' own value map, the one a completed fetch writes into, so later
     * fetches show through it.
     */
    public final Object loadConfig(FeatureFlags config) {
        this.remoteConfig = config;
        return config.values;
    }
}
