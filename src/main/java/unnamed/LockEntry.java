package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock of one key and the number of threads that hold or wait for it.
 */
public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    /**
     * A plain int with no guard of its own; whoever changes it must synchronise.
     */
    public int interestedThreads;
}
