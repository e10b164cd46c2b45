package unnamed;

import android.content.Context;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase;
import com.ixlator.android.vizmangalib.datastore.LocalDatabase_Impl;

/**
 * Builds the app's LocalDatabase on the file "local_database" with the known migration steps.
 * The built database is the shared LocalDatabase.instance, so every path that asks for the
 * database gets the same one (and the same invalidation tracker).
 */
public final class DatabaseCallback {
    public static final String DATABASE_NAME = "local_database";
    public final int kind;

    public DatabaseCallback(int kind) {
        this.kind = kind;
    }

    public LocalDatabase create(Context context) {
        // Fast path without locking; once set, the instance is returned as is.
        LocalDatabase existing = LocalDatabase.instance;
        if (existing != null) {
            return existing;
        }
        // Checked again under the lock, so two threads racing here build only one database.
        synchronized (LocalDatabase.class) {
            existing = LocalDatabase.instance;
            if (existing == null) {
                LocalDatabase_Impl database = new LocalDatabase_Impl();
                // The steps lead from version 1 to 7; a new schema version needs its step added
                // here.
                database.init(context, DATABASE_NAME, LocalDatabase.MIGRATION_1_2, LocalDatabase.MIGRATION_2_3,
                        LocalDatabase.MIGRATION_3_4, LocalDatabase.MIGRATION_4_5, LocalDatabase.MIGRATION_5_6,
                        LocalDatabase.MIGRATION_6_7);
                // Stored before returning, so later calls take the fast path.
                LocalDatabase.instance = database;
                existing = database;
            }
            return existing;
        }
    }
}
