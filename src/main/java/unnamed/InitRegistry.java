/*
 * Holds one shared load state and the callbacks waiting on it, behind a read-write lock.
 * registerInitCallback queues a callback while loading is unresolved, and after success or failure
 * it calls the callback at once. setLoadState stores the outcome, then takes and clears the queue
 * under the write lock. It calls each callback only after releasing the lock, so callbacks never
 * run while the lock is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app-wide emoji data state: its load state and the callbacks waiting for it, guarded by
 * lock. No emoji font is bundled, so the state stays at the default until one is loaded.
 */
public final class InitRegistry {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    private static final InitRegistry INSTANCE = new InitRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * A LinkedHashSet keeps registration order and ignores a callback registered again while it is
     * still waiting.
     */
    public final Set<InitCallback> callbacks = new LinkedHashSet<>();
    private int loadState = LOAD_STATE_DEFAULT;
    private Throwable loadError;

    public static InitRegistry getInstance() {
        return INSTANCE;
    }

    /** The current load state. */
    public int getKeyset() {
        // The read lock lets many readers in at once; only the two writers below take the
        // exclusive lock.
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    public void registerInitCallback(InitCallback callback) {
        int state;
        Throwable error;
        lock.writeLock().lock();
        try {
            state = loadState;
            error = loadError;
            // LOADING and DEFAULT both count as unresolved, so the callback waits for
            // setLoadState.
            if (state != LOAD_STATE_SUCCEEDED && state != LOAD_STATE_FAILED) {
                callbacks.add(callback);
                return;
            }
        } finally {
            lock.writeLock().unlock();
        }
        // Called after the lock is released, using the state and error captured under it.
        if (state == LOAD_STATE_SUCCEEDED) {
            callback.onInitialized();
        } else {
            callback.onFailed(error);
        }
    }

    /** Records the outcome of loading and tells the waiting callbacks once. */
    public void setLoadState(int state, Throwable error) {
        List<InitCallback> waiting;
        lock.writeLock().lock();
        try {
            loadState = state;
            loadError = error;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        for (InitCallback callback : waiting) {
            // Any state but SUCCEEDED, including LOADING or DEFAULT, reaches the callbacks as
            // onFailed with the given error.
            if (state == LOAD_STATE_SUCCEEDED) {
                callback.onInitialized();
            } else {
                callback.onFailed(error);
            }
        }
    }
}
