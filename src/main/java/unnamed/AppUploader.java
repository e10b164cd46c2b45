package unnamed;

import android.os.Build;
import android.os.Looper;

/**
 * Decides whether the app may register measurement triggers with the system.
 */
public final class AppUploader {
    public static final int ELIGIBLE = 1;
    public static final int NOT_ELIGIBLE = 0;

    public final void checkOnWorkerThread() {
        // Throws on the main thread; only a worker thread may call it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** ELIGIBLE from Android 13, where the system takes trigger registrations. */
    public final int triggerEligibility() {
        // API 33 and later only; every older device gets NOT_ELIGIBLE.
        return Build.VERSION.SDK_INT >= 33 ? ELIGIBLE : NOT_ELIGIBLE;
    }
}
