package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Keeps app events per application id until they are flushed (at most 1000; the oldest are
 * dropped). The app sends them nowhere else, so they are logged when added.
 */
public final class AppEventStore {
    public static final AppEventStore instance = new AppEventStore();
    private static final int MAX_EVENTS = 1000;
    private final ArrayDeque<Object[]> events = new ArrayDeque<>();

    private AppEventStore() {
    }

    public synchronized void send(EventType type, String applicationId, List appEvents) {
        for (Object event : appEvents) {
            // When the store is full, the oldest event is dropped before the new one is added, so
            // it never holds more than 1000.
            if (events.size() == MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(new Object[]{type, applicationId, event});
            // Each item is cast to AppEvent. A list holding anything else throws
            // ClassCastException after the earlier items were already stored.
            Log.d("AppEventStore", type + " for " + applicationId + ": " + ((AppEvent) event).name);
        }
    }

    public synchronized int size() {
        return events.size();
    }
}
