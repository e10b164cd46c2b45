package unnamed;

import android.util.Log;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Scheduled work of the app-events logger, by mode: 3 marks its state loaded after the first
 * activation, 6 is the daily refresh of the install referrer.
 */
public final class ModeTask implements Runnable {
    public final int mode;

    public ModeTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 3: {
                // The write lock waits for any threads holding the read lock before the flag is
                // set.
                ReentrantReadWriteLock.WriteLock writeLock = InitLock.lock.writeLock();
                writeLock.lock();
                try {
                    InitLock.initialized = true;
                } finally {
                    writeLock.unlock();
                }
                return;
            }
            case 6:
                try {
                    SubscriptionUtils.getInstallReferrer();
                } catch (RuntimeException e) {
                    Log.w("AppEvents", "Install referrer refresh failed", e);
                }
                return;
            default:
                // Every mode other than 3 and 6 throws here.
                throw new IllegalStateException("Unknown task mode " + this.mode);
        }
    }
}
