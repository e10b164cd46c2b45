package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

/** One SQL query with its bound arguments; values are always bound as parameters. */
public final class SqlQuery {
    private final SQLiteDatabase db;
    private final String sql;
    private String[] args;

    public SqlQuery(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public SqlQuery bind(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Every value is passed as its String.valueOf text.
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Cursor cursor() {
        // Before bind is called, args is null and the query runs with no arguments.
        return db.rawQuery(sql, args);
    }

    public Cursor startCursor() {
        return cursor();
    }

    /** Hands each row to the consumer; returns the number of rows. */
    public int forEach(Consumer<Cursor> consumer) {
        int rows = 0;
        Cursor cursor = cursor();
        // The cursor is closed even if the consumer throws.
        try {
            while (cursor.moveToNext()) {
                rows++;
                consumer.accept(cursor);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
