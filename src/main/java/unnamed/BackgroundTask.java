package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Work started from the app's data-model check. Kind 1: the app must be upgraded, so its store
 * page is opened (request code names the reason).
 */
public final class BackgroundTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final int requestCode;

    public BackgroundTask(Activity activity, int kind, int requestCode) {
        this.activity = activity;
        this.kind = kind;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing.
        if (this.kind != 1) {
            return;
        }
        String packageName = this.activity.getPackageName();
        // The activity is started on the UI thread, whatever thread run was called on.
        this.activity.runOnUiThread(() -> {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
    }
}
