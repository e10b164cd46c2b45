package unnamed;

/**
 * A login the server confirmed: the user id, the login name and the two tokens it answers with.
 */
public final class LoginAction {
    /**
     * getUid and getAccessToken only alias userId and firebaseAuthJwt; trustUserJwt is read
     * through its field alone.
     */
    public final String userId;
    public final String login;
    public final String trustUserJwt;
    public final String firebaseAuthJwt;

    /**
     * No argument is checked, so any of the four fields may be null.
     */
    public LoginAction(String userId, String login, String trustUserJwt, String firebaseAuthJwt) {
        this.userId = userId;
        this.login = login;
        this.trustUserJwt = trustUserJwt;
        this.firebaseAuthJwt = firebaseAuthJwt;
    }

    /** The user id, as the log-in screen reads it. */
    public String getUid() {
        return userId;
    }

    /** The Firebase token, as the log-in screen reads it. */
    public String getAccessToken() {
        return firebaseAuthJwt;
    }
}
