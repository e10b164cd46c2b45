/*
 * Keeps the outcome of config fetches in SharedPreferences under fixed keys and reads the last
 * status and last fetch time back. FetchHandler compares that time with its interval to decide
 * whether to fetch again. Writers hold the shared lock, so each edit is applied as one unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * What is known about config fetches, kept in preferences: the status and time of the last fetch
 * and the backoff before the next one.
 */
public final class FetchMetadata {
    /**
     * Minus one millisecond, a date before the epoch.
     */
    public static final Date NO_BACKOFF = new Date(-1L);
    public static final int STATUS_SUCCESS = -1;
    public static final int STATUS_NO_FETCH_YET = 0;
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_THROTTLED = 2;
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", STATUS_FAILURE).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", STATUS_THROTTLED).apply();
        }
    }

    public void setBackoff(int failures, Date backoffEnd) {
        synchronized (lock) {
            // The failure count and the backoff end, in epoch milliseconds, go in one edit, so
            // both are applied together.
            preferences.edit().putInt("num_failed_fetches", failures).putLong("backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int getLastFetchStatus() {
        // With nothing stored yet this is STATUS_NO_FETCH_YET, 0.
        return preferences.getInt("last_fetch_status", STATUS_NO_FETCH_YET);
    }

    public long getLastFetchTime() {
        // -1 when no time is stored; FetchHandler needs a time of at least 0 to serve the cache,
        // so -1 always leads to a fetch.
        return preferences.getLong("last_fetch_time_in_millis", -1L);
    }
}
