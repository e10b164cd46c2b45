package unnamed;

/**
 * Finds result columns of a statement by name.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** The 0-based index of the column, also matching a back-quoted name; -1 when absent. */
    public static int getColumnIndex(SqlCursor cursor, String name) {
        // Exact names are tried before back-quoted ones, so for id the lookup seeks id first, then
        // `id`.
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            // A null name throws NullPointerException here; a null column name simply does not
            // match.
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        // Also -1 when the cursor has no columns.
        return -1;
    }

    /** getColumnIndex, under the name the series result query calls. */
    public static int findColumnIndex(SqlCursor cursor, String name) {
        return getColumnIndex(cursor, name);
    }

    /** getColumnIndex under the name the database code calls it by. */
    public static int columnIndex(SqlCursor cursor, String name) {
        return getColumnIndex(cursor, name);
    }

    /** getColumnIndex under the name the chapter-list function (TaggedFunction) calls it by. */
    public static int findColumnIndexOrMinusOne(SqlCursor cursor, String name) {
        return getColumnIndex(cursor, name);
    }

    /** getColumnIndexOrThrow under the name the chapter-list function (TaggedFunction) calls it by. */
    public static int requireColumnIndex(SqlCursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }

    /** As getColumnIndex, but a missing column throws IllegalArgumentException. */
    public static int getColumnIndexOrThrow(SqlCursor cursor, String name) {
        int index = getColumnIndex(cursor, name);
        // Any index 0 or above is a found column; only -1 means absent.
        if (index >= 0) {
            return index;
        }
        // The message lists every column the cursor has, e.g. [id, title], to show what was there
        // instead.
        StringBuilder columns = new StringBuilder();
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                columns.append(", ");
            }
            columns.append(cursor.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + columns + "]");
    }

    /** The manga with the id (a list of at most one row), kept up to date while observed. */
    public static QueryFlow observeByMangaId(MangaRelationLoader loader, String mangaId) {
        // Watches the manga table, so the flow runs the query again when that table changes.
        return loader.database.tracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 0));
    }

    /** A value that a Kotlin expression guarantees non-null; a null one throws naming the expression. */
    public static void checkNotNullValue(Object value, String expression) {
        Checks.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equality (Checks.areEqual), as the reader's event handler compares actions. */
    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    /** An unset lateinit property was read: throws naming it (Checks.throwUninitialized). */
    public static void throwUninitialized(String propertyName) {
        Checks.throwUninitialized(propertyName);
    }
}
