package unnamed;

import android.content.Context;

/**
 * Posted to the main thread when the store could not be loaded: shows the server error for the
 * status, or the general error too when the refresh asked for error dialogs.
 */
public final class DeferredError implements Runnable {
    public final Context context;
    public final boolean showDialog;
    public final int statusCode;

    public DeferredError(Context context, boolean showDialog, int statusCode) {
        this.context = context;
        this.showDialog = showDialog;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        // Uses the values captured when posted, so the error shown matches that refresh.
        HelperStrategy.showServerError(this.context, this.statusCode, this.showDialog);
    }
}
