package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs in-app message actions, drops the full-text sync triggers after a migration, and runs the
 * queries that list manga rows.
 */
public final class HexEncoder {
    private static final String TAG = "ActionRunner";

    private HexEncoder() {
    }

    /**
     * An openUrl action opens its URL in the app that handles it; the app registers no handler for
     * custom action types, so those are only logged. A null action does nothing.
     */
    public static boolean execute(Context context, ActionPayload action) {
        // A null action, or one without a type, is not run and reports false.
        if (action == null || action.type == null) {
            return false;
        }
        if ("openUrl".equals(action.type)) {
            // An openUrl action without a URL reports false and starts nothing.
            if (action.data == null || action.data.isEmpty()) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.data));
            // The context may not be an activity, so the view intent needs its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "Could not find an activity to open " + action.data, e);
                return false;
            }
        }
        Log.d(TAG, "No handler for the custom action " + action.type);
        return false;
    }

    /** Drops the triggers that kept full-text tables in sync; they are made again on open. */
    public static void cleanUp(SqlDatabase database) {
        // All names are read and the cursor closed before any trigger is dropped, so the schema
        // does not change during the read.
        List<String> triggers = new ArrayList<>();
        Cursor cursor = database.db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null);
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            // Only triggers with Room's full-text sync prefix are dropped; all other triggers
            // stay.
            if (trigger.startsWith("room_fts_content_sync_")) {
                database.db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /** Runs a query task that lists manga rows (a MangaQueries kind) on the database. */
    @SuppressWarnings("unchecked")
    public static List<ChapterDetails> runQuery(RoomDatabaseBase database, boolean readOnly, boolean inTransaction, DatabaseTask query) {
        // The cast is unchecked: a task that returns something other than a list of ChapterDetails
        // fails only where the list is used.
        return (List<ChapterDetails>) DbUtil.execute(database, readOnly, inTransaction, query);
    }
}
