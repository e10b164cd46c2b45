package unnamed;

/** An account request (such as deleting the account) failed for a reason the server didn't name. */
public class AuthException extends RuntimeException {
    public final int code;

    public AuthException(String message) {
        // Without a code, 0 is stored.
        this(message, 0);
    }

    public AuthException(String message, int code) {
        super(message);
        this.code = code;
    }
}
