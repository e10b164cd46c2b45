package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;

/**
 * Hears the download service about a chapter download it could not start (arg2 the response
 * code, AUTH_MESSAGE the server's reason): the download control is usable again and the reason is
 * shown.
 */
public final class DownloadProgressHandler extends Handler {
    public final Context context;
    public final ProgressBar bar;

    public DownloadProgressHandler(Context context, ProgressBar bar) {
        // The main looper makes handleMessage run on the UI thread, where the bar may be touched.
        super(Looper.getMainLooper());
        this.context = context;
        this.bar = bar;
    }

    @Override
    public void handleMessage(Message msg) {
        // Made clickable again whether or not a reason came.
        bar.setClickable(true);
        String message = msg.getData() == null ? null : msg.getData().getString("AUTH_MESSAGE");
        // A missing or empty reason shows no dialog.
        if (message != null && message.length() != 0) {
            HelperStrategy.showMessage(context, message);
        }
    }
}
