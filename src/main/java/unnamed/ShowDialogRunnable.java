/*
 * Carries the texts and listeners of a message dialog until run, where HelperStrategy.buildDialog
 * turns them into an AlertDialog; the dialog being shown is kept in DialogHolder.messageDialog
 * until it is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows a message dialog on the UI thread. With autoDismiss the dialog closes by itself
 * after the delay and the callback, if any, runs then.
 */
public final class ShowDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final DialogInterface.OnClickListener positiveListener;
    public final String positiveText;
    public final DialogInterface.OnClickListener negativeListener;
    public final String negativeText;
    public final boolean autoDismiss;
    public final long dismissDelay;
    public final Object dismissCallback;

    /**
     * Only stores the arguments; nothing is built until run.
     */
    public ShowDialogRunnable(Context context, String message, DialogInterface.OnClickListener positiveListener,
                              String positiveText, DialogInterface.OnClickListener negativeListener, String negativeText,
                              boolean autoDismiss, long dismissDelay, Object dismissCallback) {
        this.context = context;
        this.message = message;
        this.positiveListener = positiveListener;
        this.positiveText = positiveText;
        this.negativeListener = negativeListener;
        this.negativeText = negativeText;
        this.autoDismiss = autoDismiss;
        this.dismissDelay = dismissDelay;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void run() {
        AlertDialog dialog = HelperStrategy.buildDialog(this.context, this.message, this.positiveListener, this.positiveText,
                this.negativeListener, this.negativeText, null, null, this.autoDismiss, this.dismissDelay, this.dismissCallback);
        // buildDialog may return null; then nothing is shown and the holder keeps whatever it held
        // before.
        if (dialog != null) {
            // The listener is set before the dialog is stored and shown, so any dismissal, by
            // button or by the automatic close, clears the holder instead of leaving it on a
            // closed dialog.
            dialog.setOnDismissListener(d -> DialogHolder.messageDialog = null);
            DialogHolder.messageDialog = dialog;
            dialog.show();
        }
    }
}
