/*
 * Holds a clock and a map from job keys to backoff settings, and computes a job's next retry delay
 * from them. Equality, hashing and the text form cover both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * The delay is initialDelay times 3^(attempts-1) times a log factor, raised to at least the
     * time left until the deadline, then capped at maxDelay. The job key must be present in the
     * map, otherwise reading from the null lookup result throws.
     */
    public final long computeNextDelay(final JobKey jobKey, final long deadline, final int amountToJobInterval) {
        long nextRunTime = deadline - clock.now();
        // Get the backoff value for the job key
        final BackoffValue backoffValue = (BackoffValue) this.values.get(jobKey);
        final long initialDelay = backoffValue.initialDelay;
        final long maxDelay = backoffValue.maxDelay;

        final int intervalAmount = amountToJobInterval - 1;

        final double logo; // max(1.0, ln(10000) / ln(base * (attempts - 1)))
        final long ifOne = initialDelay;
        long j = 2L;
        if (ifOne > 1) {
            j = initialDelay;
        }
        // The log base is initialDelay when it is above 1, else 2. With one attempt,
        // intervalAmount is 0, log(0) is negative infinity, the ratio becomes -0.0, and the factor
        // falls back to 1.
        final long intervalLogBase = j;
        final double baseLogScalar = Math.log(MAX_TIMEOUT);
        final double intervalLog = Math.log(intervalLogBase * intervalAmount);
        logo = Math.max(1.0, baseLogScalar / intervalLog);
        // Example: initialDelay 10 and 3 attempts give intervalAmount 2 and ln(10000)/ln(20) ≈
        // 3.07, so 9 * 10 * 3.07 ≈ 276.7, truncated to 276.
        final double pow = Math.pow(3.0, (double) intervalAmount) * initialDelay * logo;

        // Calculate next delay
        final long nextDelay = (long) pow;

        return Math.min(Math.max(nextDelay, nextRunTime), maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig k = (SchedulerConfig) obj;
            return this.clock.equals(k.clock) && this.values.equals(k.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    private static final long MAX_TIMEOUT=10000L;
}
