package unnamed;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase;

/**
 * Holds the app's database once it is open.
 */
public final class DatabaseHolder {
    /**
     * Null until the database has been opened and stored here.
     */
    public LocalDatabase database;
}
