package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Sends the text of the screen for indexing each time it changes (compared by hash); the timer
 * re-checks every second. Submitted requests are kept, as the app sends them to no server.
 */
public final class IndexingJob {
    public static final String TAG = "IndexingJob";
    public Timer timer;
    public String lastHash;
    public final List<IndexingRequest> submitted = new ArrayList<>();

    /**
     * synchronized because submit runs on the timer thread. lastHash and submitted change together
     * under the lock.
     */
    public synchronized void submit(IndexingRequest request, String hash) {
        // The hash of the text just queued is kept for comparison with the next screen text.
        lastHash = hash;
        submitted.add(request);
        Log.d(TAG, "Screen text queued for indexing (" + request.tree.length() + " characters)");
    }
}
