package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

/**
 * Reads a table's schema from a database, and joins coroutine contexts.
 */
public final class ItemMappers {
    private ItemMappers() {
    }

    /**
     * The table as SQLite reports it: columns from pragma_table_info, foreign keys from
     * pragma_foreign_key_list and the indices created by statements (origin "c") from pragma_index_list.
     * A missing table yields an empty column map.
     */
    public static TableSchema readTable(SqlDatabase db, String tableName) {
        HashMap<String, TableColumn> columns = new HashMap<>();
        SqlCursor info = db.prepare("SELECT * FROM pragma_table_info(?)");
        try {
            info.bindString(1, tableName);
            // Rows are read only when the statement reports result columns; otherwise the map
            // stays empty.
            if (info.getColumnCount() > 0) {
                int nameIndex = CursorUtil.getColumnIndex(info, "name");
                int typeIndex = CursorUtil.getColumnIndex(info, "type");
                int notNullIndex = CursorUtil.getColumnIndex(info, "notnull");
                int pkIndex = CursorUtil.getColumnIndex(info, "pk");
                int defaultIndex = CursorUtil.getColumnIndex(info, "dflt_value");
                while (info.moveToNext()) {
                    String name = info.getString(nameIndex);
                    // notnull becomes a boolean, pk (the column's 1-based place in the primary
                    // key, 0 when outside it) an int, and a SQL NULL default stays null.
                    columns.put(name, new TableColumn(name, info.getString(typeIndex), info.getLong(notNullIndex) != 0,
                            (int) info.getLong(pkIndex), info.isNull(defaultIndex) ? null : info.getString(defaultIndex),
                            TableColumn.CREATED_FROM_DATABASE));
                }
            }
        } finally {
            // Closed in finally so the statement is released even if a read throws.
            info.close();
        }
        HashSet<String> foreignKeys = new HashSet<>();
        SqlCursor keys = db.prepare("SELECT * FROM pragma_foreign_key_list(?)");
        try {
            keys.bindString(1, tableName);
            if (keys.getColumnCount() > 0) {
                int tableIndex = CursorUtil.getColumnIndex(keys, "table");
                int fromIndex = CursorUtil.getColumnIndex(keys, "from");
                int toIndex = CursorUtil.getColumnIndex(keys, "to");
                while (keys.moveToNext()) {
                    // Each key is flattened to one string, e.g. table users, from owner_id, to id
                    // gives "users(owner_id -> id)"; the set drops duplicates.
                    foreignKeys.add(keys.getString(tableIndex) + "(" + keys.getString(fromIndex) + " -> " + keys.getString(toIndex) + ")");
                }
            }
        } finally {
            keys.close();
        }
        HashSet<String> indices = new HashSet<>();
        SqlCursor list = db.prepare("SELECT * FROM pragma_index_list(?)");
        try {
            list.bindString(1, tableName);
            if (list.getColumnCount() > 0) {
                int nameIndex = CursorUtil.getColumnIndex(list, "name");
                int originIndex = CursorUtil.getColumnIndex(list, "origin");
                int uniqueIndex = CursorUtil.getColumnIndex(list, "unique");
                while (list.moveToNext()) {
                    // Origin is compared lowercased, keeping only indices made by CREATE INDEX and
                    // skipping those SQLite makes for UNIQUE or PRIMARY KEY constraints.
                    if ("c".equals(list.getString(originIndex).toLowerCase(Locale.US))) {
                        // A unique index named idx_a is stored as "idx_a unique", a plain one as
                        // its bare name.
                        indices.add(list.getString(nameIndex) + (list.getLong(uniqueIndex) != 0 ? " unique" : ""));
                    }
                }
            }
        } finally {
            list.close();
        }
        return new TableSchema(tableName, columns, foreignKeys, indices);
    }

    /** The first context with the second added on top of it. */
    public static CoroutineContext withDispatcher(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        // Elements of added replace those of original that share their key.
        return original.plus(added);
    }
}
