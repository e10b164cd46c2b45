package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/**
 * Takes the synced manga documents changed since the last sync and keeps, for each manga, the
 * last-read page that was saved most recently: a remote page newer than the local one replaces it
 * in the last-read preferences ("page-seconds" under "id" + manga id). Then the pages read on this
 * device since the last sync are written up (LastReadSyncTask), so that the later mark wins on
 * both sides.
 */
public final class SyncStarterManga implements DatabaseTask {
    public final Context context;
    public final DatabaseFactory store;
    public final long since;

    public SyncStarterManga(Context context, DatabaseFactory store, long since) {
        this.context = context;
        this.store = store;
        this.since = since;
    }

    /**
     * Whole seconds, milliseconds dropped. A missing or differently typed value counts as 0, which
     * still beats an absent local entry (-1).
     */
    private static long seconds(Object value) {
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate().getTime() / 1000;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime() / 1000;
        }
        return 0L;
    }

    /**
     * Local values are "page-seconds". Absent or unparsable gives -1, so any remote time, even 0,
     * is newer.
     */
    private static long localSeconds(String stored) {
        if (stored == null) {
            return -1L;
        }
        // Searching from index 1 keeps a leading minus on the page, as in "-1-1700000000", so the
        // seconds still come after the second dash.
        int dash = stored.indexOf('-', 1);
        try {
            return dash < 0 ? -1L : Long.parseLong(stored.substring(dash + 1));
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    @Override
    public final Object invoke(Object value) {
        QuerySnapshot snapshot = (QuerySnapshot) value;
        SharedPreferences prefs = context.getSharedPreferences(MangaParser.LAST_READ_PREFS, 0);
        SharedPreferences.Editor editor = prefs.edit();
        LinkedHashSet synced = new LinkedHashSet();
        LinkedHashSet newerHere = new LinkedHashSet();
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            Object page = document.get("lastReadPage");
            if (!(page instanceof Number)) {
                continue;
            }
            long remote = seconds(document.get("lastReadTS"));
            String key = "id".concat(document.getId());
            long local = localSeconds(prefs.getString(key, null));
            // Only documents with a numeric page count as synced.
            synced.add(document.getId());
            // Equal times neither overwrite the local value nor mark it for upload.
            if (remote > local) {
                editor.putString(key, ((Number) page).intValue() + "-" + remote);
            } else if (local > remote) {
                newerHere.add(document.getId());
            }
        }
        // commit writes synchronously, so the stored values are current before the upload batch is
        // built.
        editor.commit();
        // The pages read here since the last sync go up, unless the synced one is as new.
        List keys = new ArrayList(prefs.getAll().keySet());
        FirebaseFirestore.getInstance().runBatch(new LastReadSyncTask(keys, synced, newerHere, prefs, since, store));
        return Unit.INSTANCE;
    }
}
