package unnamed;

import android.content.DialogInterface;

/**
 * Button listener that closes the dialog it belongs to.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CloseDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses for every button; neither which nor kind changes that.
        dialog.dismiss();
    }
}
