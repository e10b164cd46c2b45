/*
 * Keeps the measurement holder, upload preferences and flags, together with a session tracker and
 * two state flags: inBackground starts false and collectionEnabled starts true.
 * checkOnWorkerThread throws when called on the main looper's thread, and log writes verbose lines
 * under the AppMeasurement tag.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

/**
 * Follows the app going to the background and back for the measurement service.
 */
public final class MeasurementLifecycle {
    public final AppMeasurementHolder holder;
    public final UploadPreferences preferences;
    public final FlagOwner flags;
    public final SessionTracker sessionTracker = new SessionTracker();
    public boolean inBackground;
    public boolean collectionEnabled = true;

    public MeasurementLifecycle(AppMeasurementHolder holder, UploadPreferences preferences, FlagOwner flags) {
        this.holder = holder;
        this.preferences = preferences;
        this.flags = flags;
    }

    public final void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void log(String message, Object... values) {
        // Values are appended as a bracketed list, so log("start", 1, 2) writes "start [1, 2]";
        // with no values only the message is written.
        Log.v("AppMeasurement", message + (values.length == 0 ? "" : " " + Arrays.toString(values)));
    }
}
