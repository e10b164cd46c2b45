package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Guards the one-time loading of the app-events state; `initialized` is set once it is loaded.
 */
public final class InitLock {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * volatile so a read made without the lock still sees the latest value.
     */
    public static volatile boolean initialized;

    private InitLock() {
    }
}
