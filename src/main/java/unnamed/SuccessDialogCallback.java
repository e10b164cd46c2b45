package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** OK on the register activity's success message: the new account is logged in, the form closes. */
public final class SuccessDialogCallback implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SuccessDialogCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss before finish, so the dialog's window is not left attached to an activity that
        // is ending.
        dialog.dismiss();
        activity.finish();
    }
}
