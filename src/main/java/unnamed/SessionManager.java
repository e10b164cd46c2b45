package unnamed;

final public class SessionManager {

    public String token;
    public String deviceId;

    public static SessionManager instance;

    /** Whether a screen should load its content again; VMSubscriptionFragment clears it when it builds its page. */
    public static boolean shouldReload;

    public String refreshToken;
    public boolean loggedIn = false;
    public long expiryTime;

    /**
     * Returns the token only when the setting is enabled and VizLaf holds, and null otherwise.
     */
    public final String getToken() {
        return SettingsManager.enabled.get() && IxlaTorModel.VizLaf()
                ? token
                : null;
    }

}
