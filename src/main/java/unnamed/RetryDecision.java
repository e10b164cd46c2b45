package unnamed;

/**
 * Whether a failed attempt is tried again, and after how many nanoseconds.
 */
public final class RetryDecision {
    public final long backoffNanos;
    public final boolean shouldRetry;

    /**
     * Both fields are final, so a decision is immutable and can be shared between threads.
     */
    public RetryDecision(long backoffNanos, boolean shouldRetry) {
        this.backoffNanos = backoffNanos;
        this.shouldRetry = shouldRetry;
    }
}
