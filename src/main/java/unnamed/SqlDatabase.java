package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A connection to the local SQLite database (Android's framework SQLiteDatabase). Statements are
 * made with prepare; every write reports the table it changed to the invalidation tracker, which
 * refreshes the observers of that table once the write is committed.
 */
public class SqlDatabase {
    /**
     * Captures the table name after the write keyword and skips an opening quote, backtick or
     * bracket; "INSERT OR REPLACE INTO `series`" gives series.
     */
    private static final Pattern WRITE_TABLE = Pattern.compile(
            "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|REPLACE\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    public final SQLiteDatabase db;
    public final SuspendOwner tracker;
    /**
     * Written by SqlCursor after INSERT, UPDATE or DELETE; volatile so other threads read the
     * latest count.
     */
    volatile int lastChanges;

    public SqlDatabase(SQLiteDatabase db) {
        this(db, null);
    }

    public SqlDatabase(SQLiteDatabase db, SuspendOwner tracker) {
        this.db = db;
        this.tracker = tracker;
    }

    public SqlCursor prepare(String sql) {
        return new SqlCursor(this, sql);
    }

    /** prepare under the name the database code calls it by. */
    public SqlCursor query(String sql) {
        return prepare(sql);
    }

    /** prepare under the other name the database code calls it by. */
    public SqlCursor rawQuery(String sql) {
        return prepare(sql);
    }

    /** prepare under the name the database actions call it by. */
    public SqlCursor compileStatement(String sql) {
        return prepare(sql);
    }

    /** Runs one statement that takes no values and returns no rows. */
    public void execSQL(String sql) {
        db.execSQL(sql);
        // Reported after the statement has run; text that names no write table reports nothing.
        noteWrite(sql);
    }

    /** The number of rows the last INSERT, UPDATE or DELETE run through a statement changed. */
    public int changes() {
        return lastChanges;
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    /** Marks the table a write statement changed; outside a transaction observers hear of it now. */
    void noteWrite(String sql) {
        if (tracker == null) {
            return;
        }
        Matcher matcher = WRITE_TABLE.matcher(sql);
        if (matcher.find()) {
            // Lowercased so a table reports under one name whatever case the SQL uses.
            tracker.markChanged(matcher.group(1).toLowerCase(Locale.US));
            // Inside a transaction only the mark is kept, so observers do not hear of uncommitted
            // rows.
            if (!db.inTransaction()) {
                tracker.flush();
            }
        }
    }

    public void close() {
        db.close();
    }
}
