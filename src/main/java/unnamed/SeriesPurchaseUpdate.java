package unnamed;

/**
 * A one-row update run through DbUtil; kind picks it: 0 adds a saved page's size to a manga's
 * volume_size, 1 sets a manga's download expiry (epoch seconds), 2 sets a series' last read date
 * by vanity URL. Returns the number of rows changed.
 */
public final class SeriesPurchaseUpdate implements DatabaseTask {
    public final int kind;
    public final long value;
    public final String key;

    public SeriesPurchaseUpdate(int kind, long value, String key) {
        this.kind = kind;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object invoke(Object db) {
        String sql;
        switch (kind) {
            case 0:
                sql = "UPDATE manga SET volume_size = volume_size + ? WHERE id = ?";
                break;
            case 1:
                sql = "UPDATE manga SET epoch_download_exp_date = ? WHERE id = ?";
                break;
            // Any kind other than 0 and 1 updates the last read date.
            default:
                sql = "UPDATE series SET last_read_date = ? WHERE vanityurl = ?";
                break;
        }
        SqlDatabase database = (SqlDatabase) db;
        SqlCursor statement = database.prepare(sql);
        try {
            // The first parameter is the size added, the expiry or the last read date, by kind.
            statement.bindLong(1, value);
            // A null key binds SQL NULL, which "= ?" never matches, so no row changes and 0 is
            // returned.
            if (key == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, key);
            }
            // One step runs the update; it yields no rows.
            statement.moveToNext();
        } finally {
            statement.close();
        }
        // Counts the rows changed by the latest statement, which is this update.
        return database.changes();
    }
}
