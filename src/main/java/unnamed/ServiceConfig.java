package unnamed;

/**
 * Start-up settings of the measurement service: the app id it measures.
 */
public final class ServiceConfig {
    public final String appId;

    /**
     * The id is kept as given, without any check.
     */
    public ServiceConfig(String appId) {
        this.appId = appId;
    }
}
