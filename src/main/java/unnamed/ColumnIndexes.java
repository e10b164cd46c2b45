package unnamed;

/** Column lookup by name (CursorUtil under the name some database code calls). */
public final class ColumnIndexes {
    private ColumnIndexes() {
    }

    public static int getColumnIndex(SqlCursor cursor, String name) {
        // Kept only as a second name; all behaviour is CursorUtil's.
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
