package unnamed;

/**
 * Column lookup by name on a prepared statement; -1 when the result has no such column.
 */
public final class StatementColumns {
    private StatementColumns() {
    }

    public static int indexOf(SqlCursor statement, String name) {
        // Lookup is by name, so a renamed column gives -1.
        return CursorUtil.getColumnIndex(statement, name);
    }
}
