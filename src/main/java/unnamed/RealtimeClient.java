package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The client of the real-time config stream: it keeps one connection open, listens for updates
 * and reconnects with a growing backoff after failures.
 */
public final class RealtimeClient {
    private static final String TAG = "RealtimeClient";
    public final FetchMetadata metadata;
    public final Object clock = new Object();
    public final Runnable reconnect;
    public final UpdateListener listener;
    /**
     * Each scheduled retry lowers this by one; once it reaches zero, retryLater reports an error
     * instead of scheduling.
     */
    public int retriesRemaining = 8;
    public boolean connectionRunning;
    private int failures;
    private final Random random = new Random();

    /** Told about each config update message the stream delivers. */
    public interface UpdateListener {
        void onUpdateMessage(String message);

        void onError(Exception error);
    }

    public RealtimeClient(FetchMetadata metadata, Runnable reconnect, UpdateListener listener) {
        this.metadata = metadata;
        this.reconnect = reconnect;
        this.listener = listener;
    }

    /**
     * Shares its lock with recordFailure and retryLater.
     */
    public synchronized void setConnectionRunning(boolean running) {
        connectionRunning = running;
    }

    /** The auto-fetch reader of one open connection. */
    public AutoFetch startAutoFetch(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    public static void closeConnection(HttpURLConnection connection) {
        // A null connection is allowed and does nothing.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Server and throttling errors are worth retrying; client errors are not. */
    public static boolean isRetryable(int status) {
        // Only 408, 429 and 502 to 504 are retried; 500 and every other status are not.
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** Counts a failure and moves the backoff end forward: 1, 2, 4 ... minutes with jitter, at most 4 hours. */
    public synchronized void recordFailure(Date now) {
        failures++;
        // The window doubles per failure: failures 1 gives 1 minute and 3 gives 4. The shift stops
        // at 8 (256 minutes), which the cap cuts to 240.
        long minutes = Math.min(1L << Math.min(failures - 1, 8), 240L);
        // Half of the window is fixed and half is random: a 4-minute window ends 2 to 4 minutes
        // from now.
        long backoff = minutes * 60_000L / 2 + (long) (random.nextDouble() * minutes * 60_000L / 2);
        metadata.setBackoff(failures, new Date(now.getTime() + backoff));
    }

    /** Reconnects after a delay while retries remain. */
    public synchronized void retryLater() {
        // With no retries left, each call reports an error instead of scheduling.
        if (retriesRemaining <= 0) {
            reportError();
            return;
        }
        retriesRemaining--;
        // Counted in seconds, not minutes: 0 failures waits 1 s and 3 failures 8 s, with a cap of
        // 240 s.
        long delay = Math.min(1L << Math.min(failures, 8), 240L) * 1000L;
        // A daemon timer, so a pending retry does not keep the process alive.
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                reconnect.run();
            }
        }, delay);
    }

    public static String readErrorMessage(InputStream errorStream) {
        // With no error stream, the forbidden message is used.
        if (errorStream == null) {
            return "Unable to connect to the server. Access is forbidden.";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            Log.w(TAG, "Could not read the error message", e);
        }
        // An empty or unreadable body also gives the fallback. Lines are joined with no separator.
        return text.length() == 0 ? "Unable to connect to the server. Access is forbidden." : text.toString();
    }

    public void reportError() {
        // Status and code are 0 because no HTTP response caused this failure.
        listener.onError(new RealtimeException(0, "The real-time connection failed and no retries are left.", 0));
    }

    /** Reads update messages from an open connection until it closes. */
    public final class AutoFetch {
        private final HttpURLConnection connection;

        AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() {
            // Each readLine blocks until a line arrives or the connection closes.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines are skipped and never reach the listener.
                    if (!line.trim().isEmpty()) {
                        listener.onUpdateMessage(line);
                    }
                }
            } catch (IOException e) {
                // A read failure ends listening quietly; onError is not called.
                Log.d(TAG, "The real-time connection closed", e);
            }
        }
    }
}
