package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity;
import com.ixlator.android.vizmangalib.services.FeedbackIntentService;

/**
 * The feedback form's submit button. With a message entered it disables the button, shows a
 * progress dialog and queues the e-mail, the message and this device's name, Android version,
 * app name and app version for FeedbackIntentService, whose answer MessengerCallback handles.
 * An empty message only shows the input error.
 */
public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity feedbackActivity;
    /** The context that starts the service (the same activity). */
    public final FeedbackActivity context;

    public FeedbackSubmitListener(FeedbackActivity feedbackActivity, FeedbackActivity context) {
        this.feedbackActivity = feedbackActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String email = ((EditText) feedbackActivity.feedbackForm.emailField).getText().toString();
        String comments = ((EditText) feedbackActivity.feedbackForm.messageField).getText().toString();
        if (comments.length() > 0) {
            ((MaterialButton) feedbackActivity.feedbackForm.submitButton).setClickable(false);
            feedbackActivity.progressDialog = ProgressDialog.show(feedbackActivity, "", feedbackActivity.getString(R.string.feeding_back), true);
            Intent intent = new Intent(context, FeedbackIntentService.class);
            intent.putExtra("email", email);
            intent.putExtra("comments", comments);
            intent.putExtra("device_name", Build.BRAND.toUpperCase() + " - " + Build.MODEL);
            intent.putExtra("os_version", "Android Version: " + Build.VERSION.SDK_INT);
            intent.putExtra("build", feedbackActivity.getString(R.string.app_name));
            try {
                intent.putExtra("app_version", feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException unused) {
            }
            intent.putExtra("CALLER", new Messenger(new Handler(Looper.getMainLooper(), new MessengerCallback(feedbackActivity))));
            BaseIntentService.enqueueWork(feedbackActivity, FeedbackIntentService.class, 234091732, intent);
            return;
        }
        HelperStrategy.showMessage(feedbackActivity, feedbackActivity.getString(R.string.feedback_input_err));
    }
}
