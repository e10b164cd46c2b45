package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Limits retries: each failure takes 1000 tokens, each success gives tokenRatio back, and retries
 * stop while no more than half of maxTokens are left. Token counts are kept times 1000.
 */
public final class TokenBucket {
    public final int maxTokens;
    public final int tokenRatio;
    public final AtomicInteger tokens;

    public TokenBucket(int maxTokens, int tokenRatio) {
        this.maxTokens = maxTokens;
        this.tokenRatio = tokenRatio;
        this.tokens = new AtomicInteger(maxTokens);
    }

    /** Takes the tokens of a failure; false when retries must now stop. */
    public boolean recordFailure() {
        int current;
        int next;
        do {
            current = this.tokens.get();
            // An empty bucket refuses without writing.
            if (current == 0) {
                return false;
            }
            // Clamped at zero: 700 tokens minus 1000 leaves 0, not -300.
            next = Math.max(0, current - 1000);
        } while (!this.tokens.compareAndSet(current, next));
        // With maxTokens 5000, retries continue only while more than 2500 remain.
        return next > this.maxTokens / 2;
    }
}
