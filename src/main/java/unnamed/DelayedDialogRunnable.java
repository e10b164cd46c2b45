package unnamed;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Closes the dialog held in the reference once the delay is over, then runs the callback: a
 * Kotlin function or a Runnable; any other callback is ignored.
 */
public final class DelayedDialogRunnable implements Runnable {
    public final int kind;
    public final Ref.ObjectRef<?> dialogRef;
    public final Object callback;

    public DelayedDialogRunnable(int kind, Ref.ObjectRef<?> dialogRef, Object callback) {
        this.kind = kind;
        this.dialogRef = dialogRef;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object dialog = this.dialogRef.element;
        // The reference is read only now, so a dialog set after posting is closed; a hidden or
        // missing one is left alone.
        if (dialog instanceof Dialog && ((Dialog) dialog).isShowing()) {
            ((Dialog) dialog).dismiss();
        }
        // The callback runs whether or not a dialog was closed.
        if (this.callback instanceof Function0) {
            ((Function0<?>) this.callback).invoke();
        } else if (this.callback instanceof Runnable) {
            ((Runnable) this.callback).run();
        }
    }
}
