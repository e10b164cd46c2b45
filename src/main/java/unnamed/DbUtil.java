package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Runs a task on the database's connection, blocking the calling thread. With inTransaction the
 * task runs inside a transaction that commits only when the task returns normally; readOnly opens
 * a non-exclusive one. Observers of changed tables are told after the outermost commit.
 */
public final class DbUtil {
    private DbUtil() {
    }

    public static Object execute(RoomDatabaseBase database, boolean readOnly, boolean inTransaction, Function1 task) {
        SqlDatabase connection = database.getConnection();
        SQLiteDatabase db = connection.db;
        Object result;
        if (inTransaction) {
            if (readOnly) {
                // Non-exclusive lets other connections keep reading during a read-only task.
                db.beginTransactionNonExclusive();
            } else {
                db.beginTransaction();
            }
            try {
                result = task.invoke(connection);
                // Reached only when the task returns; a throw skips it, so endTransaction rolls
                // back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            result = task.invoke(connection);
        }
        // Inside an outer transaction observers wait; only the outermost end flushes the tracker.
        if (!db.inTransaction()) {
            database.getInvalidationTracker().flush();
        }
        return result;
    }
}
