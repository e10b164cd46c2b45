package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity;

import java.net.HttpURLConnection;

/**
 * Takes FeedbackIntentService's answer on the main thread: arg1 is 1 when the feedback was sent,
 * arg2 the HTTP status. The progress dialog closes and the submit button works again; sent
 * feedback clears the message and thanks the user, a failed request shows the server error
 * dialog (a 401 also signs out), and a refusal shows that the feedback was not sent.
 */
public final class MessengerCallback implements Handler.Callback {
    public final FeedbackActivity feedbackActivity;

    public MessengerCallback(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        FeedbackActivity activity = this.feedbackActivity;
        // A screen that is gone has no dialog or form left to update.
        if (activity.isFinishing() || activity.isDestroyed()) {
            // Returns true: the message counts as handled even when it is dropped.
            return true;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Cleared in every case, so no finished dialog is kept.
        activity.progressDialog = null;
        ((MaterialButton) activity.feedbackForm.submitButton).setClickable(true);
        if (msg.arg1 == 1) {
            ((EditText) activity.feedbackForm.messageField).setText("");
            HelperStrategy.showMessage(activity, activity.getString(R.string.feedback_sent));
        } else if (msg.arg2 == HttpURLConnection.HTTP_OK || !HelperStrategy.showServerError(activity, msg.arg2, true)) {
            HelperStrategy.showMessage(activity, activity.getString(R.string.feedback_send_err));
        }
        return true;
    }
}
