package unnamed;

public interface DatabaseDeleter {
    /**
     * Builds a pending call for the given request body.
     */
    PendingCall create(RequestPayload body);
}
