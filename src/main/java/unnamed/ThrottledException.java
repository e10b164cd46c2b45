package unnamed;

/** A fetch refused because too many requests were made; retry after the given time. */
public final class ThrottledException extends Exception {
    /**
     * How long in milliseconds to wait before the next retry.
     */
    public final long retryAfterMillis;

    public ThrottledException(String message, long retryAfterMillis) {
        super(message);
        this.retryAfterMillis = retryAfterMillis;
    }
}
