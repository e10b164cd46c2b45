/*
 * Applies series reading progress from a query snapshot to the local series table. run first
 * indexes the snapshot's documents by series id into the caller's collected set and mapped map. It
 * then writes each mapped document's last-read fields into that series row and adds the id to
 * finished. Only rows whose stored last-read date is older than the remote one change. Finally the
 * newest _updatedAt, never below since, goes to syncTime and to the preferences.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Applies the series reading progress synced from the user's other devices: a series whose
 * remote last read (lastReadSort) is newer than the local one takes the remote label, chapter,
 * volume and completion. The newest _updatedAt seen becomes the next sync's starting point
 * ("LAST_READ_SYNC_TS").
 */
public final class SyncTask implements Runnable {
    public final Context context;
    public final QuerySnapshot change;
    public final DatabaseFactory store;
    /**
     * Gets the id of every series the snapshot names, whether or not its row later changes.
     */
    public final LinkedHashSet collected;
    public final LongValue syncTime;
    public final LinkedHashMap mapped;
    /**
     * Gets each series id once its row update has been run.
     */
    public final LinkedHashSet finished;
    public final long since;
    public final SharedPreferences preferences;

    public SyncTask(Context context, QuerySnapshot change, DatabaseFactory store, LinkedHashSet collected, LongValue syncTime,
                    LinkedHashMap mapped, LinkedHashSet finished, long since, SharedPreferences preferences) {
        this.context = context;
        this.change = change;
        this.store = store;
        this.collected = collected;
        this.syncTime = syncTime;
        this.mapped = mapped;
        this.finished = finished;
        this.since = since;
        this.preferences = preferences;
    }

    private static long millis(Object value) {
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate().getTime();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return 0L;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Starts from the previous sync point so it never moves backwards. With no newer
        // _updatedAt, the old point is stored again unchanged.
        long newest = this.since;
        for (DocumentSnapshot document : this.change.getDocuments()) {
            Object series = document.get("mangaSeriesCommonId");
            // Documents without a numeric series id are ignored entirely and do not count toward
            // the newest time.
            if (!(series instanceof Number)) {
                continue;
            }
            String seriesId = String.valueOf(((Number) series).intValue());
            this.collected.add(seriesId);
            // A later document for the same series replaces the earlier one in the map, so only
            // the last one in snapshot order is applied.
            this.mapped.put(seriesId, document);
            // _updatedAt is read in milliseconds, so since is compared in milliseconds too; a
            // missing value gives 0 and cannot raise the result.
            newest = Math.max(newest, millis(document.get("_updatedAt")));
        }
        MangaRepository repository = new MangaRepository((Application) this.context.getApplicationContext());
        for (Object entry : this.mapped.entrySet()) {
            java.util.Map.Entry<String, DocumentSnapshot> item = (java.util.Map.Entry<String, DocumentSnapshot>) entry;
            DocumentSnapshot document = item.getValue();
            // Converted to seconds to match last_read_date. A missing or non-date value gives 0.
            long readSeconds = millis(document.get("lastReadSort")) / 1000;
            Object label = document.get("lastReadLabel");
            Object volume = document.get("lastReadVolume");
            Object chapter = document.get("lastReadChapter");
            Object complete = document.get("lastReadComplete");
            int volumeNumber = volume instanceof String ? parseInt((String) volume) : -1;
            // Chapter is stored in tenths: "12.5" gives 125. Unparseable text gives -0.1, so -1,
            // the same as a missing chapter.
            int chapterTenths = chapter instanceof String ? (int) Math.round(parseDouble((String) chapter) * 10.0) : -1;
            // Only a real Boolean true counts; null or any other type gives false.
            boolean completed = Boolean.TRUE.equals(complete);
            String seriesId = item.getKey();
            DbUtil.execute(repository.seriesDao.database, false, true, db -> {
                // The last parameter repeats the read time, so a row changes only when its stored
                // date is strictly older. An equal or newer local read is kept.
                SqlCursor statement = ((SqlDatabase) db).prepare(
                        "UPDATE series SET last_read_label = ?, last_read_chapter = ?, last_read_volume = ?, last_read_date = ?, last_read_complete = ? WHERE id = ? AND last_read_date < ?");
                try {
                    if (label instanceof String) {
                        statement.bindString(1, (String) label);
                    } else {
                        statement.bindNull(1);
                    }
                    statement.bindLong(2, chapterTenths);
                    statement.bindLong(3, volumeNumber);
                    statement.bindLong(4, readSeconds);
                    statement.bindLong(5, completed ? 1 : 0);
                    statement.bindString(6, seriesId);
                    statement.bindLong(7, readSeconds);
                    statement.moveToNext();
                } finally {
                    statement.close();
                }
                return kotlin.Unit.INSTANCE;
            });
            this.finished.add(seriesId);
        }
        this.syncTime.value = newest;
        // apply writes the preference asynchronously; the in-memory syncTime is set just before
        // it.
        this.preferences.edit().putLong("LAST_READ_SYNC_TS", newest).apply();
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // -1 is also what a missing volume gets.
            return -1;
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            // -0.1 becomes -1 after the tenths conversion, the same value a missing chapter gets.
            return -0.1;
        }
    }
}
