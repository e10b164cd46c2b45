/*
 * Builds an intent with the trimmed email, the type and a Messenger whose handler runs
 * LoginServiceCallback on the main looper, then enqueues it as work for SubmitEmailIntentService.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.widget.EditText;

import com.ixlator.android.vizmangalib.activities.LoginActivity;
import com.ixlator.android.vizmangalib.services.SubmitEmailIntentService;

/**
 * The submit button of LoginActivity's password-reset dialog: queues the dialog's email for
 * SubmitEmailIntentService (type 0, the reset; ResendSubmitListener sends type 1), whose answer
 * LoginServiceCallback shows.
 */
public class ResetPwdSubmitListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final EditText emailField;
    public final int type;

    public ResetPwdSubmitListener(LoginActivity activity, EditText emailField) {
        this(activity, emailField, 0);
    }

    protected ResetPwdSubmitListener(LoginActivity activity, EditText emailField, int type) {
        this.activity = activity;
        this.emailField = emailField;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, SubmitEmailIntentService.class);
        // Trimmed so spaces typed before or after the address in the dialog are not sent.
        intent.putExtra("email", emailField.getText().toString().trim());
        intent.putExtra("type", type);
        // The callback's kind is type plus one: 1 for the reset (type 0) and 2 for a resend (type
        // 1). Replies from the service are handled on the main thread.
        intent.putExtra("CALLER", new Messenger(new Handler(Looper.getMainLooper(), new LoginServiceCallback(activity, type + 1))));
        BaseIntentService.enqueueWork(activity, SubmitEmailIntentService.class, 0, intent);
    }
}
