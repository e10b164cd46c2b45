/*
 * Keeps logged events in SQLite until upload. persist writes an event row plus one event_metadata
 * row per metadata entry. loadEvents reads back one backend-and-priority batch in insertion order.
 * recordLoss keeps a running count of dropped events per log source and reason. Each write runs in
 * a transaction, and getDatabase opens the database through the helper, which creates the tables
 * on first use.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * SQLite store of logged events waiting for upload (tables events, event_metadata and
 * log_event_dropped). Values always go in as parameters.
 */
public final class EventStore implements EventStoreApi, HealthStore {
    public final StoreConfig config;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, StoreConfig config) {
        this.config = config;
        // The schema is at version 1, and the helper calls onCreate only when the database doesn't
        // exist yet, so these tables are created once.
        this.helper = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                        + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB, num_attempts INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL,"
                        + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
                // The composite key allows one counter row per log source and reason pair, which
                // recordLoss relies on.
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                        + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** "(1,2,3)" for the ids, to be used after IN. */
    public static String inClause(Iterable ids) {
        // The text is built from each id's long value, so only digits, minus signs and commas
        // enter the SQL. Ids [4, 9] give "(4,9)" and an empty iterable gives "()". An element that
        // isn't a Number throws ClassCastException.
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    @Override
    public void persist(EventContext context, EventRecord event) {
        SQLiteDatabase db = getDatabase();
        // The event row and its metadata rows commit together. If any step throws, endTransaction
        // runs without setTransactionSuccessful and all of them roll back.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("backend_name", context.backendName);
            // Priority is stored as its enum ordinal, and loadEvents matches on that same ordinal,
            // so reordering EventPriority would change how existing rows are read.
            values.put("priority", context.priority.ordinal());
            values.put("timestamp_ms", event.eventMillis);
            values.put("uptime_ms", event.uptimeMillis);
            values.put("payload", event.payload);
            long id = db.insert("events", null, values);
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues metadata = new ContentValues();
                metadata.put("event_id", id);
                metadata.put("name", entry.getKey());
                metadata.put("value", entry.getValue());
                db.insert("event_metadata", null, metadata);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of the context's backend and priority, oldest first. */
    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        // Selects rows of one backend and priority, ordered by _id (insertion order) and capped at
        // limit. The column indexes 0 to 3 read below follow this projection's order.
        Cursor cursor = db.query("events", new String[]{"_id", "timestamp_ms", "uptime_ms", "payload"},
                "backend_name = ? AND priority = ?", new String[]{context.backendName, String.valueOf(context.priority.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                LoggedEventBuilder builder = EventRecord.builder();
                builder.backendName = context.backendName;
                builder.eventMillis = cursor.getLong(1);
                builder.uptimeMillis = cursor.getLong(2);
                builder.payload = cursor.getBlob(3);
                // The row id is kept alongside the rebuilt event so the stored row can be referred
                // to later.
                events.add(new StoredEvent(cursor.getLong(0), context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    @Override
    public void recordLoss(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            String[] args = {logSource, String.valueOf(reason.ordinal())};
            // The check and the following update or insert share one transaction, so each
            // source-and-reason pair keeps a single row whose count grows with every call. For
            // example, counts 3 and then 5 for one pair leave 8.
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.ordinal()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
