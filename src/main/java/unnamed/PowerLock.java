/*
 * Wraps one partial wake lock with a count under a shared monitor. The system lock is released
 * when the count returns to zero or on releaseAll.
 */
package unnamed;

import android.os.PowerManager;

/**
 * A counted wake lock: each acquire adds one, release() takes one off, releaseAll() drops the
 * remaining count at once.
 */
public final class PowerLock {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public PowerLock(PowerManager powerManager, String tag) {
        this.tag = tag;
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // Platform counting is off, so a single wakeLock.release() frees the lock however many
        // acquires came before it.
        this.wakeLock.setReferenceCounted(false);
    }

    public final void acquire(long timeoutMillis) {
        synchronized (lock) {
            count++;
            wakeLock.acquire(timeoutMillis);
        }
    }

    public final boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public final void release() {
        synchronized (lock) {
            // Guards against extra releases: with count 2, two release calls are needed before the
            // lock is freed.
            if (count > 0) {
                count--;
            }
            if (count == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public final void releaseAll() {
        synchronized (lock) {
            count = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
