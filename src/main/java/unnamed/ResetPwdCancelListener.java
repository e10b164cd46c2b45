package unnamed;

import android.content.DialogInterface;

/** The cancel button of LoginActivity's password-reset dialog: closes it. */
public final class ResetPwdCancelListener implements DialogInterface.OnClickListener {
    public static final ResetPwdCancelListener INSTANCE = new ResetPwdCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stateless, so one shared instance serves every dialog; cancel also runs any cancel
        // listener.
        dialog.cancel();
    }
}
