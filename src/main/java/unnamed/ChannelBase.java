package unnamed;

/** Runs work as a critical section, one piece at a time. */
public final class ChannelBase {
    /**
     * The work runs on the calling thread; the lock keeps two posts on one instance from
     * overlapping.
     */
    public synchronized void post(Runnable work) {
        work.run();
    }
}
