package unnamed;

/** Takes the remote configuration text when it arrives (null when none came). */
public interface ConfigProvider {
    void applyRemoteConfig(String config);
}
