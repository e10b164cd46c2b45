/*
 * A database task that updates one manga row's downloaded flag, volume size and pending action,
 * matched by id. invoke prepares the statement, binds the four values in order and steps it once.
 * It closes the cursor on success and on each failure path, and returns null.
 */
package unnamed;

public final class MangaDownloadUpdate implements DatabaseTask {
    public final boolean downloaded;
    public final long volumeSize;
    public final int pendingAction;
    public final String mangaId;

    public MangaDownloadUpdate(int pendingAction, long volumeSize, String mangaId, boolean downloaded) {
        this.downloaded = downloaded;
        this.volumeSize = volumeSize;
        this.pendingAction = pendingAction;
        this.mangaId = mangaId;
    }

    @Override
    public final Object invoke(Object db) {
        try {
            boolean downloaded = this.downloaded;
            long volumeSize = this.volumeSize;
            int pendingAction = this.pendingAction;
            SqlCursor cursor = ((SqlDatabase) db).prepare("UPDATE manga SET downloaded = ?, volume_size = ?, pending_action = ? WHERE id = ?");
            try {
                // The boolean is bound as the integer 1 or 0.
                int index = downloaded ? 1 : 0;
                cursor.bindLong(1, index);
                cursor.bindLong(2, volumeSize);
                cursor.bindLong(3, pendingAction);
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
            String id = this.mangaId;
            try {
                if (id == null) {
                    // A null id is bound as SQL NULL, and because id = NULL is never true in SQL,
                    // that update changes no rows.
                    cursor.bindNull(4);
                } else {
                    cursor.bindText(4, id);
                }
                cursor.step();
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
            cursor.close();
            return null;
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, leaves invoke unchanged by way of sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
