/*
 * Updates the last-read columns of the series row with a given vanity URL and returns how many
 * rows changed; invoke takes a SqlDatabase and binds each field to its placeholder in order.
 */
package unnamed;

/**
 * Writes a series' last-read progress (label, chapter in tenths, volume, date in epoch seconds,
 * completion) by vanity URL, run through DbUtil; returns the number of rows changed.
 */
public final class LastReadUpdate implements DatabaseTask {
    public final String label;
    public final int lastReadChapter;
    public final int lastReadVolume;
    public final long lastReadDate;
    public final boolean lastReadComplete;
    public final String vanityUrl;
    public final int kind;

    public LastReadUpdate(String label, int lastReadChapter, int lastReadVolume, long lastReadDate,
                          boolean lastReadComplete, String vanityUrl, int kind) {
        this.label = label;
        this.lastReadChapter = lastReadChapter;
        this.lastReadVolume = lastReadVolume;
        this.lastReadDate = lastReadDate;
        this.lastReadComplete = lastReadComplete;
        this.vanityUrl = vanityUrl;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object db) {
        SqlDatabase database = (SqlDatabase) db;
        SqlCursor statement = database.prepare("UPDATE series SET last_read_label = ?, last_read_chapter = ?, last_read_volume = ?, last_read_date = ?, last_read_complete = ? WHERE vanityurl = ?");
        try {
            // Null strings are bound as SQL NULL explicitly; a null vanity URL makes the WHERE
            // compare with NULL, which matches no row.
            if (label == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, label);
            }
            statement.bindLong(2, lastReadChapter);
            statement.bindLong(3, lastReadVolume);
            statement.bindLong(4, lastReadDate);
            // SQLite has no boolean type, so completion is stored as 1 or 0.
            statement.bindLong(5, lastReadComplete ? 1 : 0);
            if (vanityUrl == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, vanityUrl);
            }
            // One step runs the UPDATE; it yields no rows to move through.
            statement.moveToNext();
        } finally {
            statement.close();
        }
        // Read after the statement finishes, so it counts the rows this UPDATE changed: 0 when no
        // series has that URL.
        return database.changes();
    }
}
