package unnamed;

import android.content.DialogInterface;

/** The cancel button of LoginActivity's resend dialog: closes it. */
public final class ResendCancelListener implements DialogInterface.OnClickListener {
    public static final ResendCancelListener INSTANCE = new ResendCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses cancel rather than dismiss, so any cancel listener of the dialog runs too.
        dialog.cancel();
    }
}
