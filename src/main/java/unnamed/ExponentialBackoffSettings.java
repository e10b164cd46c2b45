package unnamed;

import java.util.Random;

/**
 * Exponential backoff: the delay starts at initialBackoffNanos and grows by multiplier per retry up
 * to maxBackoffNanos; each delay is spread by +/- jitter of itself.
 */
public final class ExponentialBackoffSettings {
    public Random random = new Random();
    public long initialBackoffNanos;
    public long maxBackoffNanos;
    public double multiplier;
    public double jitter;
    private long nextBackoffNanos;

    public long nextBackoffNanos() {
        // 0 means no retry yet, so the first call starts at initialBackoffNanos.
        if (this.nextBackoffNanos == 0) {
            this.nextBackoffNanos = this.initialBackoffNanos;
        }
        long current = this.nextBackoffNanos;
        // Growth stops at maxBackoffNanos. For example, 100 ms with multiplier 2 gives 100, 200,
        // 400 and so on up to the cap.
        this.nextBackoffNanos = Math.min((long) (current * this.multiplier), this.maxBackoffNanos);
        double spread = this.jitter * current;
        // Spreads the delay around current. For example, jitter 0.2 on 100 ms gives 80 to 120 ms.
        return current + (long) ((this.random.nextDouble() * 2 - 1) * spread);
    }
}
