/*
 * Callers must run initialize before any other method, because it creates the SQLiteOpenHelper
 * that every query goes through. The helper's database, measurement.db, holds two tables: events,
 * with a name and a millisecond timestamp, and trigger_uris. insertEvent adds events; takeEvents
 * reads them oldest first and then empties the table. deleteExpiredRows drops events older than a
 * day, and hasTriggerUris reports whether any trigger URI rows exist.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The measurement store: measured events waiting for upload and trigger URIs.
 */
public final class MeasurementDatabase {
    public final AppMeasurementImpl measurement;
    public SQLiteOpenHelper helper;
    public boolean initialized;

    public MeasurementDatabase(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public final void initialize() {
        // The helper opens the file lazily, so onCreate runs on the first getWritableDatabase call
        // and only when the file does not exist yet. At version 1 the empty onUpgrade is never
        // reached.
        this.helper = new SQLiteOpenHelper(measurement.context, "measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS events (name TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        this.initialized = true;
        // Counts this component on the shared measurement object once its helper exists.
        measurement.componentsInitialized++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Relies on initialize having set helper. SQLiteOpenHelper keeps the open database, so
     * repeated calls reuse it.
     */
    public final SQLiteDatabase writable() {
        return helper.getWritableDatabase();
    }

    /** Deletes events older than a day. */
    public final void deleteExpiredRows() {
        checkInitialized();
        // The cutoff is now minus 86,400,000 ms. For example, at now = 100,000,000 every event
        // stamped below 13,600,000 is deleted.
        writable().delete("events", "timestamp_millis < ?", new String[]{String.valueOf(System.currentTimeMillis() - 24L * 60 * 60 * 1000)});
    }

    public final boolean hasTriggerUris() {
        checkInitialized();
        Cursor cursor = writable().rawQuery("SELECT COUNT(*) FROM trigger_uris", null);
        try {
            // An empty table counts 0, so this returns false.
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public final void insertEvent(String name, long timestampMillis) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("timestamp_millis", timestampMillis);
        writable().insert("events", null, values);
    }

    /** Takes out and returns the names of the events stored so far. */
    public final java.util.List<String> takeEvents() {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        SQLiteDatabase db = writable();
        Cursor cursor = db.rawQuery("SELECT name FROM events ORDER BY timestamp_millis", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // Deletes every row after the read, so the next call returns only events inserted from
        // here on.
        db.delete("events", null, null);
        return names;
    }
}
