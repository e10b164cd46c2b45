package unnamed;

import java.util.Set;

/**
 * How a call is retried: at most maxAttempts attempts, for the retryable status codes, with a
 * backoff that starts at initialBackoffNanos and grows by backoffMultiplier up to maxBackoffNanos.
 */
public final class RetrySettings {
    public final int maxAttempts;
    public final long initialBackoffNanos;
    public final long maxBackoffNanos;
    public final double backoffMultiplier;
    public final Set<Integer> retryableCodes;

    /**
     * No argument is checked, and the retryableCodes set is kept as given, not copied, so later
     * changes by the caller show through.
     */
    public RetrySettings(int maxAttempts, long initialBackoffNanos, long maxBackoffNanos, double backoffMultiplier, Set<Integer> retryableCodes) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffNanos = initialBackoffNanos;
        this.maxBackoffNanos = maxBackoffNanos;
        this.backoffMultiplier = backoffMultiplier;
        this.retryableCodes = retryableCodes;
    }
}
