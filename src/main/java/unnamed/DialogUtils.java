package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** The message dialogs under the name the register activity gives them (HelperStrategy's). */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** A message with an OK button that calls listener. */
    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        // The listener is passed on unchanged.
        HelperStrategy.showMessageWithListener(context, message, listener);
    }

    /** The server's dialog for an HTTP status code; false when it shows none. */
    public static boolean handleErrorCode(Context context, int statusCode, boolean showGeneralError) {
        // showGeneralError is passed on unchanged; HelperStrategy decides what it governs.
        return HelperStrategy.showServerError(context, statusCode, showGeneralError);
    }
}
