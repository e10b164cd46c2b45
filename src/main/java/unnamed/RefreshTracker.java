package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

/**
 * Keeps live data up to date from a query: while it has observers, a refresh (CollectJob) runs in
 * the database's scope; started stops two refreshes from running at once.
 */
public final class RefreshTracker {
    public final CoroutineScopeOwner database;
    public final CoroutineContext coroutineContext;
    public final MutableLiveData liveData;
    public final Callable compute;
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * The number of active observers of liveData.
     */
    public int observerCount;

    public RefreshTracker(CoroutineScopeOwner database, CoroutineContext coroutineContext, MutableLiveData liveData, Callable compute) {
        this.database = database;
        this.coroutineContext = coroutineContext;
        this.liveData = liveData;
        this.compute = compute;
    }

    /** Computes the value again and posts it. */
    public void refresh() throws Exception {
        try {
            // postValue allows this to run off the main thread; quick successive posts may merge
            // into the last value.
            liveData.postValue(compute.call());
        } finally {
            // Cleared even when compute throws, so a failed refresh never blocks the next one.
            started.set(false);
        }
    }
}
