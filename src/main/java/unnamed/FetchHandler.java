package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;

/**
 * Decides whether config values must be fetched again: values younger than the minimum interval
 * are served from the cache task; older ones are fetched by the fetcher.
 */
public final class FetchHandler {
    /** Fetches fresh values for the given request headers. */
    public interface Fetcher {
        Task fetch(HashMap headers, Date time);
    }

    public final FetchMetadata metadata;
    public final long minimumFetchIntervalMillis;
    public final Fetcher fetcher;

    public FetchHandler(FetchMetadata metadata, long minimumFetchIntervalMillis, Fetcher fetcher) {
        this.metadata = metadata;
        this.minimumFetchIntervalMillis = minimumFetchIntervalMillis;
        this.fetcher = fetcher;
    }

    /** The cached values when they are fresh enough, otherwise a new fetch. */
    public Task fetchIfNeeded(Task cachedTask, long intervalMillis, HashMap headers) {
        // An interval of zero or less falls back to the handler's minimum.
        long interval = intervalMillis > 0 ? intervalMillis : minimumFetchIntervalMillis;
        long now = System.currentTimeMillis();
        long lastFetch = metadata.getLastFetchTime();
        // Needs a successful cache; -1 means never fetched. For example, with a 3600000 ms
        // interval and a fetch 10 minutes ago, the cache is used.
        if (cachedTask.isSuccessful() && lastFetch >= 0 && now - lastFetch < interval) {
            // A new completed task with the same result, not the cache task itself.
            return Tasks.forResult(cachedTask.getResult());
        }
        // The fetch gets the same time that the check used.
        return fetcher.fetch(headers, new Date(now));
    }
}
