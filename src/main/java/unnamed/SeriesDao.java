package unnamed;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase_Impl;

/**
 * Data access for the series table of the local database; the query and write tasks run on its
 * database through DbUtil.
 */
public final class SeriesDao {
    public final LocalDatabase_Impl database;
    public final ArgumentPool writer;
    /** The database under the name the repositories read it by. */
    public final LocalDatabase_Impl __db;

    public SeriesDao(LocalDatabase_Impl database) {
        this.database = database;
        // database and __db are always the same instance, and both are set only here.
        this.__db = database;
        this.writer = new ArgumentPool(1);
    }
}
