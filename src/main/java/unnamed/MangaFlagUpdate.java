package unnamed;

/**
 * Stores what the first page of a manga showed. Kind 0: blank_first_page is set when that page is
 * a wide double-page spread, so the reader pairs the pages after it correctly.
 */
public final class MangaFlagUpdate implements DatabaseTask {
    public final String mangaId;
    public final int kind;
    public final boolean value;

    public MangaFlagUpdate(String mangaId, int kind, boolean value) {
        this.mangaId = mangaId;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object db) {
        // Only blank_first_page changes. An id that matches no row updates nothing.
        SqlCursor statement = ((SqlDatabase) db).prepare("UPDATE manga SET blank_first_page = ? WHERE id = ?");
        try {
            // The boolean is stored as 1 or 0.
            statement.bindLong(1, this.value ? 1 : 0);
            statement.bindString(2, this.mangaId);
            statement.moveToNext();
        } finally {
            // The statement is closed even when binding or running it throws.
            statement.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
