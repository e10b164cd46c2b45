package unnamed;

/**
 * Fixed billing results and failure reasons.
 */
public final class BillingConstants {
    /** Failure reason: an asynchronous call ran out of time. */
    public static final int EXECUTE_ASYNC_TIMEOUT = 3;

    /** The result of a request that timed out (SERVICE_TIMEOUT). */
    public static final BillingRequest SERVICE_TIMEOUT = timeout();

    private BillingConstants() {
    }

    /**
     * Built once at class load, so every timeout shares this one instance and its public fields
     * must not be changed.
     */
    private static BillingRequest timeout() {
        BillingRequest result = new BillingRequest();
        result.status = -3;
        result.debugMessage = "Timeout communicating with service.";
        return result;
    }
}
