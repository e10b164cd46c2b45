package unnamed;

/**
 * A request that could not be completed: the connection failed, or the answer was not the JSON
 * object the app expects. Callers report it as a 400.
 */
public class InvalidRequestException extends RuntimeException {
    /**
     * Keeps the underlying failure as the cause, so stack traces show it.
     */
    public InvalidRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
