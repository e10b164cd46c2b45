package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Font requests in flight: for each request key, the callbacks waiting for its result. Guarded by
 * `lock`.
 */
public final class PendingRequests {
    public static final Object lock = new Object();
    /**
     * Read or change this only while holding lock, because SimpleArrayMap is not thread-safe.
     */
    public static final SimpleArrayMap<String, ArrayList> pending = new SimpleArrayMap<>();

    private PendingRequests() {
    }
}
