package unnamed;

/**
 * Carries a call status as the cause of another status.
 */
public final class StatusCause extends Exception {
    public final CallStatus status;

    public StatusCause(CallStatus status) {
        // The message is the status text, so logs of the cause show it.
        super(status.toString());
        this.status = status;
    }
}
