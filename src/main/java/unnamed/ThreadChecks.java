/*
 * Throws IllegalStateException whenever the calling thread's looper is not the main looper,
 * including threads with no looper.
 */
package unnamed;

import android.os.Looper;

/** Thread assertions. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
