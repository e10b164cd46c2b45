package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.HttpURLConnection;

/**
 * Receives on the main thread the answer that a background service sends back through a
 * Messenger. Kind 4: the reader's chapter authorization failed; arg2 holds the HTTP status and
 * the data bundle the server's "AUTH_MESSAGE".
 */
public final class CallerHandler extends Handler {
    public final Context context;
    public final int kind;

    public CallerHandler(Context context, int kind) {
        // Bound to the main looper, so messages are handled on the UI thread wherever they are
        // sent from.
        super(Looper.getMainLooper());
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only kind 4 has handling; messages for any other kind are dropped.
        if (this.kind != 4) {
            return;
        }
        // A failed request shows the server error dialog (a 401 also signs out); a refusal with
        // status 200 shows the server's message.
        if (msg.arg2 != HttpURLConnection.HTTP_OK && HelperStrategy.showServerError(this.context, msg.arg2, true)) {
            // Once showServerError reports that it handled the error, the server's message is not
            // shown as well.
            return;
        }
        String message = msg.getData().getString("AUTH_MESSAGE");
        // When the bundle holds no message, nothing is shown.
        if (message != null) {
            HelperStrategy.showMessage(this.context, message);
        }
    }
}
