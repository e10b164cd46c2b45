package unnamed;

import android.content.DialogInterface;

import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity;

/** The OK button of the feedback form's input error (kind 0, the only one): it closes the message. */
public final class FeedbackErrorListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackErrorListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog. The form and its input stay as they were.
        dialog.dismiss();
    }
}
