package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Locale;

/**
 * One prepared statement on a SqlDatabase: values are bound by 1-based position, then moveToNext
 * runs it. A query walks its result rows (columns are 0-based); any other statement runs once on
 * the first moveToNext, returns false and reports the table it wrote to, so observers of that
 * table are refreshed. reset rewinds to run again with the same bindings.
 */
public class SqlCursor implements Closeable {
    public final SqlDatabase connection;
    public final String sql;
    private final boolean isQuery;
    /**
     * Slot 0 is never used because indexes are 1-based, so eight slots hold seven values before
     * growing.
     */
    private Object[] bindings = new Object[8];
    private int maxIndex;
    private Cursor cursor;
    private boolean executed;
    private boolean closed;

    public SqlCursor(SqlDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
        // The kind is decided once from the first keyword, uppercased in Locale.US so the check
        // does not depend on the device language.
        String head = sql.trim().toUpperCase(Locale.US);
        this.isQuery = head.startsWith("SELECT") || head.startsWith("WITH") || head.startsWith("PRAGMA")
                || head.startsWith("EXPLAIN") || head.startsWith("VALUES");
    }

    private void set(int index, Object value) {
        if (closed) {
            throw new IllegalStateException("statement is closed");
        }
        if (index < 1) {
            throw new IllegalArgumentException("bind index starts at 1: " + index);
        }
        if (index >= bindings.length) {
            // Grows to at least index + 1 and at least double; binding 20 into 8 slots gives 21.
            bindings = Arrays.copyOf(bindings, Math.max(index + 1, bindings.length * 2));
        }
        bindings[index] = value;
        if (index > maxIndex) {
            maxIndex = index;
        }
    }

    public void bindNull(int index) {
        set(index, null);
    }

    public void bindLong(int index, long value) {
        set(index, value);
    }

    public void bindDouble(int index, double value) {
        set(index, value);
    }

    public void bindString(int index, String value) {
        set(index, value);
    }

    /** bindString under the name the database code calls it by. */
    public void bindText(int index, String value) {
        bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        set(index, value);
    }

    /**
     * maxIndex is reset so the next run binds only the values set after this.
     */
    public void clearBindings() {
        Arrays.fill(bindings, null);
        maxIndex = 0;
    }

    private void bindTo(SQLiteProgram program) {
        // Positions up to maxIndex that were never set are bound as NULL.
        for (int i = 1; i <= maxIndex; i++) {
            Object value = bindings[i];
            if (value == null) {
                program.bindNull(i);
            } else if (value instanceof Long) {
                program.bindLong(i, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(i, (Double) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(i, (byte[]) value);
            } else {
                // Anything else is cast to String; only the bind methods above fill the array.
                program.bindString(i, (String) value);
            }
        }
    }

    /** Runs the query on first use; the rows are then read through moveToNext. */
    private Cursor cursor() {
        if (closed) {
            throw new IllegalStateException("statement is closed");
        }
        if (!isQuery) {
            throw new IllegalStateException("not a query: " + sql);
        }
        if (cursor == null) {
            // The bindings are applied when this factory creates the cursor, so values bound later
            // take effect only after reset or close.
            cursor = connection.db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
                @Override
                public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                    bindTo(query);
                    return new SQLiteCursor(driver, editTable, query);
                }
            }, sql, null, null);
        }
        return cursor;
    }

    /** Advances to the next row; a statement that is not a query is run here once. */
    public boolean moveToNext() {
        if (isQuery) {
            return cursor().moveToNext();
        }
        if (closed) {
            throw new IllegalStateException("statement is closed");
        }
        // executed stops a second moveToNext from writing again until reset.
        if (!executed) {
            executed = true;
            SQLiteStatement statement = connection.db.compileStatement(sql);
            try {
                bindTo(statement);
                String head = sql.trim().toUpperCase(Locale.US);
                if (head.startsWith("INSERT") || head.startsWith("REPLACE")) {
                    // executeInsert returns -1 when no row was inserted, so changes becomes 0;
                    // otherwise it is 1.
                    connection.lastChanges = statement.executeInsert() == -1 ? 0 : 1;
                } else if (head.startsWith("UPDATE") || head.startsWith("DELETE")) {
                    connection.lastChanges = statement.executeUpdateDelete();
                } else {
                    // Other statements leave lastChanges as it was.
                    statement.execute();
                }
            } finally {
                statement.close();
            }
            // This runs only after the statement succeeded, so a write that throws is never
            // reported to observers.
            connection.noteWrite(sql);
        }
        return false;
    }

    /** moveToNext under the name the database code calls it by. */
    public boolean step() {
        return moveToNext();
    }

    public int getColumnCount() {
        return cursor().getColumnCount();
    }

    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    public boolean isNull(int index) {
        return cursor().isNull(index);
    }

    public long getLong(int index) {
        return cursor().getLong(index);
    }

    public int getInt(int index) {
        // Narrowed from long, so values outside int range wrap.
        return (int) cursor().getLong(index);
    }

    public double getDouble(int index) {
        return cursor().getDouble(index);
    }

    public String getString(int index) {
        return cursor().getString(index);
    }

    /** getString under the name the database code calls it by. */
    public String getText(int index) {
        return getString(index);
    }

    public byte[] getBlob(int index) {
        return cursor().getBlob(index);
    }

    /** Rewinds so the next moveToNext runs the statement again with the same bindings. */
    public void reset() {
        // Closing the cursor makes the next read run the query again with the current bindings.
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        executed = false;
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        // After close, every bind and read throws; reset does not reopen the statement.
        closed = true;
    }
}
