package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * The messages that arrived on a stream, handed out one at a time.
 */
public final class DataFrame {
    /**
     * First in, first out; synchronized methods let one thread add while another takes.
     */
    private final ArrayDeque<InputStream> messages = new ArrayDeque<>();

    public synchronized void add(InputStream message) {
        // ArrayDeque takes no nulls, so a null message throws NullPointerException.
        this.messages.add(message);
    }

    /** The next message, or null when none is left. */
    public synchronized InputStream next() {
        return this.messages.poll();
    }
}
