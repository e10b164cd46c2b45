/*
 * Builds and shows one shared dialog each time it runs, so callers post it to the activity's UI
 * thread, and the kind given at construction picks which dialog. Each dialog is stored in a static
 * DialogHolder field before show(), and its dismiss listener sets that field back to null. The
 * field is therefore set from just before the dialog shows until it is dismissed, and later runs
 * test it to avoid stacking dialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows one of the app's shared dialogs on the activity's UI thread, by kind: 1 tells the user the
 * session ended and they were signed out, 2 is the "fetching store data" progress dialog, 5 the
 * loading dialog. Each is kept in DialogHolder and cleared there when it closes.
 */
public final class ActivityDialogRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityDialogRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Once the activity is finishing, a late-posted run shows nothing and leaves DialogHolder
        // as it was.
        if (this.activity.isFinishing()) {
            return;
        }
        switch (this.kind) {
            case 1: {
                AlertDialog dialog = new AlertDialog.Builder(this.activity)
                        .setTitle("Signed Out")
                        .setMessage("Your session has ended. Please log in again.")
                        .setPositiveButton("OK", new DismissClickListener(0))
                        .create();
                // Kind 1 does not check DialogHolder first, so every run shows a new sign-out
                // dialog and the field holds the latest one.
                dialog.setOnDismissListener(d -> DialogHolder.errorDialog = null);
                DialogHolder.errorDialog = dialog;
                dialog.show();
                return;
            }
            case 2: {
                // One store dialog at a time: another request while it shows adds none.
                if (DialogHolder.progressDialog != null) {
                    return;
                }
                // With setCancelable(false), back presses and outside touches don't close it, so
                // only code that dismisses it clears DialogHolder.progressDialog.
                ProgressDialog dialog = new ProgressDialog(this.activity);
                dialog.setMessage("Fetching Store Data....");
                dialog.setCancelable(false);
                dialog.setOnDismissListener(d -> DialogHolder.progressDialog = null);
                DialogHolder.progressDialog = dialog;
                dialog.show();
                return;
            }
            case 5: {
                // One loading dialog at a time: another request while it shows adds none.
                if (DialogHolder.loadingDialog != null) {
                    return;
                }
                ProgressDialog dialog = new ProgressDialog(this.activity);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.setOnDismissListener(d -> DialogHolder.loadingDialog = null);
                DialogHolder.loadingDialog = dialog;
                dialog.show();
                return;
            }
            default:
                // A kind other than 1, 2 or 5 fails only when run, not when the runnable is
                // constructed.
                throw new IllegalStateException("Unknown dialog " + this.kind);
        }
    }
}
