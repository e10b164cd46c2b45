package unnamed;

/** The app's identity as the SDKs see it: application id and version. */
public final class AppConfig {
    public final String applicationId;
    public final String versionName;
    /**
     * The integer that orders releases; versionName is only the label.
     */
    public final int versionCode;

    public AppConfig(String applicationId, String versionName, int versionCode) {
        this.applicationId = applicationId;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
