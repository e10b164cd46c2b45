package unnamed;

/**
 * The server answered with an HTTP status other than 2xx. statusCode is that status (a 401 means
 * the session is no longer valid); errorMessage is the server's "error" text or the status line.
 */
public class ApiException extends RuntimeException {
    public final int statusCode;
    /** The status again, under the name the services read it by. */
    public final int code;
    public final String errorMessage;

    public ApiException(int statusCode, String errorMessage) {
        // The message reads "HTTP 401: expired", or just "HTTP 401" when errorMessage is null.
        super("HTTP " + statusCode + (errorMessage == null ? "" : ": " + errorMessage));
        this.statusCode = statusCode;
        this.code = statusCode;
        this.errorMessage = errorMessage;
    }
}
