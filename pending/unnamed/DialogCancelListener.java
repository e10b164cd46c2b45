/*
 * Cancel listener whose kind picks the action. Kind 0 forwards the cancel to the owner's onCancel,
 * passing the owner's own dialog rather than the one given, and does nothing when that dialog is
 * null. Any other kind resumes the static pendingResult with null, but only when the owner's
 * cancelNotifies flag is set and a pending result exists.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final BaseDialogFragment owner;

    public DialogCancelListener(BaseDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                BaseDialogFragment owner = this.owner;
                Dialog shownDialog = owner.dialog;
                if (shownDialog != null) {
                    owner.onCancel(shownDialog);
                    return;
                }
                return;
            default:
                // Non-zero kinds cast the owner to CancelableDialogFragment, so they need an owner
                // of that type.
                if (((CancelableDialogFragment) this.owner).cancelNotifies) {
                    DatabaseFactory factory = CancelableDialogFragment.pendingResult;
                    if (factory != null) {
                        factory.resume(null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
