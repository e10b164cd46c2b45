package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.viz.wsj.android.R;

/**
 * The app's message and error dialogs. Each shows on the activity in front (on its UI thread, so
 * background work may call these) and is kept in DialogHolder, so a new one replaces the old and
 * the next screen can dismiss it.
 */
public final class AlertHelper {
    private AlertHelper() {
    }

    public static void showNoConnection(Activity activity) {
        showMessage(activity, activity.getString(R.string.no_connection_message));
    }

    public static void showOffline(Context context) {
        // If no activity is found, nothing is shown.
        Activity activity = PrefsUtils.currentActivity(context);
        if (activity != null) {
            showMessage(activity, activity.getString(R.string.offline_message));
        }
    }

    public static void showMessage(Activity activity, String message) {
        // DialogHolder is read and written only on the UI thread, so callers on other threads
        // never touch it directly.
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            // The previous message is closed, so only the newest stays on screen.
            if (DialogHolder.messageDialog != null && DialogHolder.messageDialog.isShowing()) {
                DialogHolder.messageDialog.dismiss();
            }
            // The shown dialog is kept so the next call, or the next screen, can dismiss it.
            DialogHolder.messageDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
    }

    /**
     * A server or transport error: code 400 is a failed connection, any other code a server
     * error. With onlyOnce an error dialog already on screen is kept instead of stacking another.
     */
    public static void showError(Context context, int code, boolean onlyOnce) {
        Activity activity = PrefsUtils.currentActivity(context);
        if (activity == null) {
            return;
        }
        // For example, code 500 gives server_error_message formatted with 500, while 400 gives the
        // no-connection text.
        String message = code == 400
                ? activity.getString(R.string.no_connection_message)
                : activity.getString(R.string.server_error_message, code);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            // A held dialog that is no longer showing does not count; it is simply replaced.
            if (DialogHolder.errorDialog != null && DialogHolder.errorDialog.isShowing()) {
                if (onlyOnce) {
                    return;
                }
                DialogHolder.errorDialog.dismiss();
            }
            DialogHolder.errorDialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.error_title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
    }
}
