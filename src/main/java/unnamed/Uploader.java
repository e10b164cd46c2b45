package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the stored events of a delivery context. The app has no transport backend of its own,
 * so an upload logs the events and removes them from the store.
 */
public final class Uploader {
    private final EventStore store;

    public Uploader(EventStore store) {
        this.store = store;
    }

    public void upload(DeliveryContext context, int attempt) {
        // Matches the priority by name; a name with no EventPriority constant throws
        // IllegalArgumentException.
        EventPriority priority = EventPriority.valueOf(context.priority.name());
        SQLiteDatabase db = store.getDatabase();
        // At most loadBatchSize events are taken; any beyond that wait for a later upload.
        ArrayList<StoredEvent> events = store.loadEvents(db, new EventContext(context.backendName, null, priority), store.config.loadBatchSize);
        if (events.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (StoredEvent event : events) {
            ids.add(event.id);
        }
        Log.d("Uploader", "Delivered " + events.size() + " events for " + context.backendName + " (attempt " + attempt + ")");
        // Deletes only the ids loaded above, so events stored in the meantime are kept.
        db.compileStatement("DELETE FROM events WHERE _id in " + EventStore.inClause(ids)).execute();
    }
}
