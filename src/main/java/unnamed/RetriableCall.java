package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A remote call that may run several attempts: retries after failures (retryPolicy) or parallel
 * hedged attempts (hedgingPolicy). The first attempt to get its headers is committed as the
 * winner, and only its results reach the listener. ApiClient (kind of a stream listener) drives
 * it from each attempt's events.
 */
public final class RetriableCall {
    /**
     * Header names as gRPC uses them: the count of earlier attempts sent with a retry, and the
     * server's delay before the next attempt.
     */
    public static final String ATTEMPTS_KEY = "grpc-previous-rpc-attempts";
    public static final String PUSHBACK_KEY = "grpc-retry-pushback-ms";
    public static final Random RANDOM = new Random();

    /** The results of the call, delivered on the serial executor. */
    public interface Listener {
        void headersRead(HeaderFrame headers);

        void messagesAvailable(DataFrame messages);

        void closed(CallStatus status, ErrorType errorType, HeaderFrame trailers);

        void onReady();
    }

    /** How hedged attempts run: at most maxAttempts, hedgingDelayNanos apart. */
    public static final class HedgingPolicy {
        /**
         * Counts every started attempt, the first one included.
         */
        public final int maxAttempts;
        public final long hedgingDelayNanos;
        public final Set<Integer> nonFatalCodes;

        public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set<Integer> nonFatalCodes) {
            this.maxAttempts = maxAttempts;
            this.hedgingDelayNanos = hedgingDelayNanos;
            this.nonFatalCodes = nonFatalCodes;
        }
    }

    /** The status codes of the attempts that closed, in order. */
    public static final class AttemptLog {
        /**
         * Each add or get locks the list, but iterating it still needs the list's own lock.
         */
        public final List<String> entries = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Guards changes to state, scheduledRetry, nextBackoffIntervalNanos and startedAttempts.
     */
    public final Object lock = new Object();
    public final Executor serialExecutor;
    public final Executor callExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final RetrySettings retryPolicy;
    public final HedgingPolicy hedgingPolicy;
    public final boolean isHedging;
    public final TokenBucket throttle;
    public final Listener listener;
    public final AttemptLog closedAttempts = new AttemptLog();
    public final AtomicInteger inFlightCount = new AtomicInteger();
    public final AtomicInteger transparentRetryCount = new AtomicInteger();
    public final AtomicBoolean noMoreTransparentRetry = new AtomicBoolean();
    /**
     * Replaced whole under the lock; being volatile, it may be read without the lock.
     */
    public volatile CallAttempts state = new CallAttempts(null, Collections.emptyList());
    public long nextBackoffIntervalNanos;
    public RetryTimer scheduledRetry;
    private volatile boolean hedgingStopped;
    private volatile boolean ready;
    /**
     * Only changed under the lock.
     */
    private int startedAttempts;

    public RetriableCall(Executor serialExecutor, Executor callExecutor, ScheduledExecutorService scheduledExecutor,
                         RetrySettings retryPolicy, HedgingPolicy hedgingPolicy, TokenBucket throttle, Listener listener) {
        this.serialExecutor = serialExecutor;
        this.callExecutor = callExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.retryPolicy = retryPolicy;
        this.hedgingPolicy = hedgingPolicy;
        this.isHedging = hedgingPolicy != null;
        this.throttle = throttle;
        this.listener = listener;
        // Without a retry policy the backoff starts at zero.
        this.nextBackoffIntervalNanos = retryPolicy == null ? 0L : retryPolicy.initialBackoffNanos;
    }

    /**
     * Makes the attempt the winner unless one already won. The returned task closes the losing
     * attempts; null when nothing is left to do.
     */
    public PendingTask commit(StreamState attempt) {
        List<StreamState> losers;
        synchronized (this.lock) {
            // A second commit, from a slower attempt, does nothing and returns null.
            if (this.state.winningAttempt != null) {
                return null;
            }
            losers = new ArrayList<>(this.state.activeAttempts);
            // The winner is taken out, so only the other attempts get closed.
            losers.remove(attempt);
            this.state = this.state.withWinner(attempt);
            if (this.scheduledRetry != null) {
                // A pending retry is cancelled so that no new attempt starts after the winner.
                this.scheduledRetry.cancel();
                this.scheduledRetry = null;
            }
        }
        // The losers are closed by the returned task, outside the lock.
        return new PendingTask(() -> {
            for (StreamState loser : losers) {
                loser.closed = true;
            }
        });
    }

    /** A new attempt, or null when the call already has its winner. */
    public StreamState createAttempt(int previousAttempts, boolean transparent) {
        synchronized (this.lock) {
            // No new attempts are started once a winner exists.
            if (this.state.winningAttempt != null) {
                return null;
            }
            StreamState attempt = new StreamState(previousAttempts);
            // Every attempt counts as in flight and toward the hedging maximum.
            this.inFlightCount.incrementAndGet();
            this.state = this.state.withAdded(attempt);
            this.startedAttempts++;
            return attempt;
        }
    }

    public void closeListener(CallStatus status, ErrorType errorType, HeaderFrame trailers) {
        // Only closing is handed to the serial executor; the other deliveries call the listener on
        // the caller's thread.
        this.serialExecutor.execute(() -> this.listener.closed(status, errorType, trailers));
    }

    public void deliverHeaders(HeaderFrame headers) {
        this.listener.headersRead(headers);
    }

    public void deliverMessages(DataFrame messages) {
        this.listener.messagesAvailable(messages);
    }

    public void deliverReady() {
        this.listener.onReady();
    }

    public void stopHedging() {
        this.hedgingStopped = true;
    }

    /** True while another hedged attempt may still be started. */
    public boolean hasPendingHedge(CallAttempts attempts) {
        // Example: with maxAttempts 3 and two attempts started this is true; after the third it is
        // false. A negative pushback ends hedging at once.
        return this.isHedging && !this.hedgingStopped && attempts.winningAttempt == null
                && this.startedAttempts < this.hedgingPolicy.maxAttempts;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Applies the server's pushback to hedging: a negative or missing value stops hedging, any
     * other delays the next hedge by that many milliseconds.
     */
    public static void applyPushback(RetriableCall call, Integer pushbackMillis) {
        // No pushback leaves hedging as it was.
        if (pushbackMillis == null) {
            return;
        }
        if (pushbackMillis < 0) {
            call.stopHedging();
            return;
        }
        synchronized (call.lock) {
            // Set under the lock that guards the backoff; 250 ms becomes 250,000,000 ns.
            call.nextBackoffIntervalNanos = TimeUnit.MILLISECONDS.toNanos(pushbackMillis);
        }
    }
}
