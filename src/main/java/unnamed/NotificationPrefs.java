package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences in which Firebase Messaging keeps its own settings, such as its notification delegate. */
public final class NotificationPrefs {
    private NotificationPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE. The file name has to stay the same, or settings saved before are
        // no longer found.
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
