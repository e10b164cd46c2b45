package unnamed;

/**
 * CursorUtil under the name that some of the manga queries look their columns up by.
 */
public final class StatementUtil {
    private StatementUtil() {
    }

    /** CursorUtil.getColumnIndex: the 0-based index of the column, -1 when absent. */
    public static int getColumnIndex(SqlCursor cursor, String name) {
        // Same lookup as StatementColumns.indexOf; both forward to CursorUtil.
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
