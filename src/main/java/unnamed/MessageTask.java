package unnamed;

import android.app.Activity;

/**
 * Shows a message on the screen; run on the main thread. Kind 0: the app version is no longer
 * supported.
 */
public final class MessageTask implements Runnable {
    public final String message;
    public final Activity activity;
    public final int kind;

    public MessageTask(String message, Activity activity, int kind) {
        this.message = message;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing activity is skipped, and the message is dropped rather than queued. kind is
        // not read here.
        if (!this.activity.isFinishing()) {
            HelperStrategy.showMessage(this.activity, this.message);
        }
    }
}
