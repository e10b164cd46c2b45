package unnamed;

/**
 * The name under which the series and manga list queries look up result columns; hands on to
 * CursorUtil.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    /**
     * A missing column gives -1 rather than an exception.
     */
    public static int getColumnIndex(SqlCursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
