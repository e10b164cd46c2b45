package unnamed;

import android.widget.EditText;

import com.ixlator.android.vizmangalib.activities.LoginActivity;

/** The submit button of LoginActivity's resend dialog: SubmitEmailIntentService type 1. */
public final class ResendSubmitListener extends ResetPwdSubmitListener {
    public ResendSubmitListener(LoginActivity activity, EditText emailField) {
        // Type 1 goes to the service, and the reply handler gets 2 (type plus one).
        super(activity, emailField, 1);
    }
}
