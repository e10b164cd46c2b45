package unnamed;

import android.content.SharedPreferences;

/**
 * The app's session (VizApp.auth): the user of the login stored in AUTH_PREFRENCES
 * (user_id, login, trust_user_jwt, firebase_auth_jwt).
 */
public final class AuthManager {
    public final SharedPreferences preferences;
    public volatile User user;

    public AuthManager(SharedPreferences preferences) {
        this.preferences = preferences;
        // user is set before reload runs, so it is never null, even during construction.
        this.user = new User();
        reload();
    }

    /** Takes the user from the stored login again, or an empty user when none is stored. */
    public void reload() {
        User stored = PrefsUtils.getLoginUser(this.preferences);
        // An empty User is used rather than null, so readers never need a null check.
        this.user = stored == null ? new User() : stored;
    }
}
