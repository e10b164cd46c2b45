package unnamed;

/** A real-time config stream failure with the HTTP status that caused it. */
public final class RealtimeException extends Exception {
    public final int httpStatus;
    public final int code;

    /**
     * An httpStatus of 0 marks a failure with no HTTP response, as reportError sends.
     */
    public RealtimeException(int httpStatus, String message, int code) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }
}
