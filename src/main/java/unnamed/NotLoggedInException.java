package unnamed;

/** The server answered that the request needs a logged-in user (error not_logged_in). */
public final class NotLoggedInException extends AuthException {
    public NotLoggedInException(String message) {
        // Callers can catch this as an AuthException together with the other auth errors.
        super(message);
    }
}
