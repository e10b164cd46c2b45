/*
 * Database task that, given a Firestore query snapshot, starts a sync task over it on a new thread
 * and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SyncStarter implements DatabaseTask {
    public final Context context;
    public final DatabaseFactory store;
    public final LongValue listener;
    public final long interval;
    public final SharedPreferences preferences;

    public SyncStarter(Context context, DatabaseFactory store, LongValue listener, long interval, SharedPreferences preferences) {
        this.context = context;
        this.store = store;
        this.listener = listener;
        this.interval = interval;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object value) {
        com.google.firebase.firestore.QuerySnapshot change = (com.google.firebase.firestore.QuerySnapshot) value;
        // New insertion-ordered collections are created on each call and handed only to that
        // call's sync task.
        LinkedHashSet collected = new LinkedHashSet<>();
        LinkedHashMap mapped = new LinkedHashMap<>();
        LinkedHashSet finished = new LinkedHashSet<>();

        // The thread is neither named nor joined, so invoke returns before the sync ends, and
        // exceptions thrown on that thread do not reach the caller.
        new Thread(new SyncTask(this.context, change, this.store, collected, this.listener, mapped, finished, this.interval, this.preferences)).start();
        return Unit.INSTANCE;
    }
}
