package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The SQLite database of the local store, with its target and document tables. */
public final class SqlitePersistence {
    public final SQLiteDatabase db;
    public final TargetStore targetStore;
    public final DocumentStore documentStore;

    public SqlitePersistence(SQLiteDatabase db) {
        this.db = db;
        // The stores are given this instance and are built after db is set, so they share the same
        // database.
        this.targetStore = new TargetStore(this);
        this.documentStore = new DocumentStore(this);
    }

    public SqlQuery query(String sql) {
        return new SqlQuery(db, sql);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    /** Runs the work in one transaction and returns its result. */
    public Object runTransaction(String action, java.util.function.Supplier work) {
        // If work throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back.
        db.beginTransaction();
        try {
            Object result = work.get();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
