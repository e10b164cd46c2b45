/*
 * Recycles lock entries between threads: obtain reuses a pooled entry or makes a new one, and
 * release returns one to the pool.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps up to a fixed number of released lock entries for reuse.
 */
public final class LockPool {
    public final int maxSize;
    private final ArrayDeque<LockEntry> pool = new ArrayDeque<>();

    public LockPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public LockEntry obtain() {
        synchronized (pool) {
            LockEntry entry = pool.poll();
            return entry != null ? entry : new LockEntry();
        }
    }

    public void release(LockEntry entry) {
        synchronized (pool) {
            // A full pool drops the entry; with maxSize 0 none is ever kept.
            if (pool.size() < maxSize) {
                pool.offer(entry);
            }
        }
    }
}
