/*
 * Per-stream record holding a fixed priority, an optional pending write, and closed and flushed
 * flags.
 */
package unnamed;

public final class StreamState
{
    public final int priority;
    public PendingWrite pending;
    public boolean closed;
    public boolean flushed;

    public StreamState(int priority) {
        this.priority = priority;
    }
}
