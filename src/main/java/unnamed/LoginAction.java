package unnamed;

/**
 * A login the server confirmed: the user id, the login name and the two tokens it answers with.
 */
public final class LoginAction {
    public final String userId;
    public final String login;
    public final String trustUserJwt;
    public final String firebaseAuthJwt;

    public LoginAction(String userId, String login, String trustUserJwt, String firebaseAuthJwt) {
        this.userId = userId;
        this.login = login;
        this.trustUserJwt = trustUserJwt;
        this.firebaseAuthJwt = firebaseAuthJwt;
    }
}
