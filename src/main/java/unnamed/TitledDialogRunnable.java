package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

/**
 * Shows an error dialog with a title and message on the activity's UI thread; it is kept in
 * DialogHolder.errorDialog while open, so only one error shows at a time.
 */
public final class TitledDialogRunnable implements Runnable {
    public final Activity activity;
    public final Ref.ObjectRef<?> title;
    public final Ref.ObjectRef<?> message;
    public final int kind;

    public TitledDialogRunnable(Activity activity, Ref.ObjectRef<?> title, Ref.ObjectRef<?> message, int kind) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing activity cannot host a dialog, and while another error dialog is open this
        // one is dropped.
        if (this.activity.isFinishing() || DialogHolder.errorDialog != null) {
            return;
        }
        // Each element must hold a CharSequence or null, or the cast throws.
        AlertDialog dialog = new AlertDialog.Builder(this.activity)
                .setTitle((CharSequence) this.title.element)
                .setMessage((CharSequence) this.message.element)
                .setPositiveButton("OK", new DismissClickListener(0))
                .create();
        // Clearing the holder on dismiss lets the next error show; otherwise every later error
        // would be dropped.
        dialog.setOnDismissListener(d -> DialogHolder.errorDialog = null);
        DialogHolder.errorDialog = dialog;
        dialog.show();
    }
}
