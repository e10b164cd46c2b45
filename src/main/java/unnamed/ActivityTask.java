package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.viz.wsj.android.R;

/**
 * Work posted to an activity's UI thread. Kind 3 shows the blocking dialog that stays up while the
 * user's data model is upgraded; the next data-model update dismisses it.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every kind, not only 3, shows the upgrade dialog.
            case 3:
            default:
                if (activity.isFinishing()) {
                    return;
                }
                // At most one upgrade dialog: one already showing is left up and no other is
                // stacked.
                if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog.isShowing()) {
                    return;
                }
                // Indeterminate and not cancelable, so the user cannot close it; only code
                // dismisses it.
                DialogHolder.loadingDialog = ProgressDialog.show(activity, null,
                        activity.getString(R.string.data_model_upgrading), true, false);
        }
    }
}
