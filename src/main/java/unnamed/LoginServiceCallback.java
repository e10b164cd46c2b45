package unnamed;

import android.os.Handler;
import android.os.Message;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.LoginActivity;

import java.net.HttpURLConnection;

/**
 * Takes the answers of LoginActivity's services on the main thread: arg1 is 1 on success, arg2
 * the HTTP status, and the data's "errMsg" the server's own text. Kind 0 is LoginIntentService's
 * log-in: a confirmed one shows the logged-in screen (which closes once the sign-in reaches
 * onAuthStateChanged), a refusal shows login_failed. Kinds 1 (password reset) and 2 (confirmation
 * resend) are SubmitEmailIntentService's: success says the email was sent, anything else shows
 * the server's text or submit_email_failed. A failed log-in request shows the server error dialog
 * (a 401 also signs out).
 */
public final class LoginServiceCallback implements Handler.Callback {
    public final LoginActivity activity;
    public final int kind;

    public LoginServiceCallback(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LoginActivity activity = this.activity;
        // A screen that is gone has nothing left to show the answer on.
        if (activity.isFinishing() || activity.isDestroyed()) {
            // Returning true marks the message as handled even though nothing is shown.
            return true;
        }
        // Kinds 1 and 2 leave the progress dialog and the log-in button alone, because only kind 0
        // set them up.
        if (kind != 0) {
            String serverText = msg.getData().getString("errMsg");
            if (msg.arg1 == 1) {
                HelperStrategy.showMessage(activity, activity.getString(kind == 1 ? R.string.reset_pwd_success : R.string.resend_success));
            } else {
                HelperStrategy.showMessage(activity, serverText != null ? serverText : activity.getString(R.string.submit_email_failed));
            }
            return true;
        }
        // The dialog can be null or already gone, for example after the screen was recreated.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // This re-enables the button that LoginClickListener disabled, on every kind-0 answer
        // whether it succeeded or failed.
        activity.views.loginButton.setClickable(true);
        // On failure, a status of 200 means the server refused the login. login_failed also shows
        // when showServerError returns false for any other status.
        if (msg.arg1 == 1) {
            activity.refreshViews();
        } else if (msg.arg2 == HttpURLConnection.HTTP_OK || !HelperStrategy.showServerError(activity, msg.arg2, true)) {
            HelperStrategy.showMessage(activity, activity.getString(R.string.login_failed));
        }
        return true;
    }
}
