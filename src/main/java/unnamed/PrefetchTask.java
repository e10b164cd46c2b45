package unnamed;

import android.util.Log;

/** The prefetch for one application id (kind 0); it logs what it prefetches. */
public final class PrefetchTask implements Runnable {
    public final String applicationId;
    public final int kind;

    public PrefetchTask(String applicationId, int kind) {
        this.applicationId = applicationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The id goes into the debug log exactly as given.
        Log.d("Prefetcher", "Prefetching settings for " + applicationId);
    }
}
