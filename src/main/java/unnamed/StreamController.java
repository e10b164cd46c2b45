package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow control of a stream: onReady runs while the stream is open; report() records a stream's
 * state once its write finished.
 */
public final class StreamController {
    public boolean closed;
    public final Runnable onReady;
    public final List<StreamState> reported = new ArrayList<>();

    public StreamController(Runnable onReady) {
        this.onReady = onReady;
    }

    /**
     * Synchronized, so reports from several threads join the list one at a time. Each state is
     * marked flushed before it is listed.
     */
    public final synchronized void report(StreamState state) {
        state.flushed = true;
        reported.add(state);
    }
}
