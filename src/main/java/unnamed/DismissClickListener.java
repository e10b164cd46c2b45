/*
 * Dismisses the dialog whatever button was pressed; onClick reads neither kind nor which.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
