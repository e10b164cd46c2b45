package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the register activity's message about the validation errors: the form stays open to be
 * sent again.
 */
public final class ValidationDialogCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ValidationDialogCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the activity stays, and so do the entered fields.
        dialog.dismiss();
    }
}
