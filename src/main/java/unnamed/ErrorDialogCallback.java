package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the register activity's message about a registration error: the form stays open to be sent
 * again.
 */
public final class ErrorDialogCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ErrorDialogCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the dialog is dismissed; the activity stays open with its form as entered.
        dialog.dismiss();
    }
}
