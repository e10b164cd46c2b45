package unnamed;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

/**
 * Work posted to the home screen's UI thread. Kind 25 runs once the loading dialog is dismissed:
 * the splash is taken away.
 */
public final class ActivityRunnable implements Runnable {
    public final HomeActivity activity;
    public final int kind;

    public ActivityRunnable(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is never read: every instance only hides the splash.
        activity.hideSplash();
    }
}
