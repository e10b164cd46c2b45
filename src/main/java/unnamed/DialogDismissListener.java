package unnamed;

import android.content.DialogInterface;

/**
 * Button listener that only closes its dialog; kind is the tag its creator gives it.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog whatever the kind or button; kind changes nothing here.
        dialog.dismiss();
    }
}
