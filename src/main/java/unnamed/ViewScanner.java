package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Scans the views of one activity (held weakly) for their text (DispatchRunnable kind 14). */
public final class ViewScanner {
    public final Reference activityRef;

    public ViewScanner(Activity activity) {
        // Held weakly, so a pending scan does not keep a finished activity alive; get() may return
        // null.
        this.activityRef = new WeakReference<>(activity);
    }
}
