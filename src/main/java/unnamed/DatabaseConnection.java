/*
 * Wraps one SQLiteDatabase and lazily makes, per UserKey, a mutation queue and an overlay
 * component built from the shared document cache and that user's queue. The maps are touched only
 * inside synchronized methods.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

/** The local store's database with each user's mutation queue and overlays. */
public final class DatabaseConnection {
    public final SQLiteDatabase db;
    public final RemoteDocumentCache documents = new RemoteDocumentCache();
    private final HashMap<UserKey, UiProperty> queues = new HashMap<>();
    private final HashMap<UserKey, StoreComponent> overlays = new HashMap<>();

    public DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public SqlQuery query(String sql) {
        return new SqlQuery(db, sql);
    }

    /**
     * args are bound to the statement's placeholders by execSQL.
     */
    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    /** The index manager of the user; the user key itself serves as its handle. */
    public Object indexFor(UserKey user) {
        return user;
    }

    /**
     * index is not read; every call for one user returns the same queue.
     */
    public synchronized UiProperty queueFor(UserKey user, Object index) {
        UiProperty queue = queues.get(user);
        if (queue == null) {
            queue = new UiProperty();
            queues.put(user, queue);
        }
        return queue;
    }

    public synchronized StoreComponent overlaysFor(UserKey user) {
        StoreComponent component = overlays.get(user);
        if (component == null) {
            // queueFor locks the same object again, which Java's reentrant monitor allows, and the
            // key doubles as the index, as indexFor gives it.
            component = new StoreComponent(documents, queueFor(user, user), null, user);
            overlays.put(user, component);
        }
        return component;
    }
}
