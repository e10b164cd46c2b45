package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued in-app messages one at a time and records the actions taken in them. showNext
 * hands the next waiting message to the display callback, if one is set.
 */
public final class DeepLinkHandler {
    /** Shows one message. */
    public interface Display {
        void show(ActionContext message);
    }

    public final Context context;
    public final ArrayDeque<ActionContext> queue = new ArrayDeque<>();
    public final List<String> trackedActions = new ArrayList<>();
    public long lastActionTime;
    public Display display;

    public DeepLinkHandler(Context context) {
        this.context = context;
    }

    public void enqueue(ActionContext message) {
        // ArrayDeque rejects a null message with NullPointerException.
        queue.offer(message);
    }

    public void trackAction(ActionContext message, ActionType type, ActionSource source) {
        // A null message is tracked as "-", followed by type and source.
        String entry = (message == null ? "-" : message.messageId) + ":" + type + ":" + source;
        trackedActions.add(entry);
        Log.d("DeepLinkHandler", "action " + entry);
    }

    public void showNext() {
        ActionContext next = queue.poll();
        // Without a display the polled message is dropped, not put back.
        if (next != null && display != null) {
            display.show(next);
        }
    }
}
