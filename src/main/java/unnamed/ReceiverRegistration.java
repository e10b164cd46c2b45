package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a receiver that apps outside this one can't reach (API 33 and later).
 */
public final class ReceiverRegistration {
    private ReceiverRegistration() {
    }

    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Only the system and this app can send broadcasts to the receiver; RECEIVER_NOT_EXPORTED
        // needs API 33.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
