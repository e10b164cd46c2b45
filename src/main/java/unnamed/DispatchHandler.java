package unnamed;

/**
 * Receives the outcome of a service call.
 */
public interface DispatchHandler {
    void handleResponse(ServiceCall call, ResultHolder response);

    /**
     * Gets the error in place of a response.
     */
    void handleFailure(ServiceCall call, Throwable error);
}
