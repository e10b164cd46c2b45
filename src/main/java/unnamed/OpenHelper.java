package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Opens the database file for a RoomDatabaseBase and keeps its schema at the expected version: a
 * new file gets its tables created; an older one is moved up through the migrations when they
 * reach the current version, or else its tables are dropped and created again. Every open checks
 * the identity hash stored in room_master_table against the schema compiled into the app.
 */
public abstract class OpenHelper {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;
    private SQLiteOpenHelper helper;

    protected OpenHelper(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createTables(SqlDatabase db);

    public abstract void dropTables(SqlDatabase db);

    public abstract void onCreate(SqlDatabase db);

    public abstract void onOpen(SqlDatabase db);

    public abstract void onPreMigrate(SqlDatabase db);

    public abstract void onPostMigrate(SqlDatabase db);

    public abstract ValidationResult validateSchema(SqlDatabase db);

    /** Binds this helper to its database file; called once by RoomDatabaseBase.init. */
    final void attach(Context context, String name, final List<IndexedMigration> migrations, final SuspendOwner tracker) {
        // SQLiteOpenHelper opens the file lazily, so none of these callbacks run before
        // getWritableDatabase.
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                SqlDatabase connection = new SqlDatabase(db, tracker);
                // Tables are created before the subclass hook runs, so onCreate can already write
                // into them.
                createTables(connection);
                OpenHelper.this.onCreate(connection);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(new SqlDatabase(db, tracker), oldVersion, newVersion, migrations);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A downgrade never migrates: all tables are dropped and created again, and their
                // data is lost.
                recreate(new SqlDatabase(db, tracker));
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SqlDatabase connection = new SqlDatabase(db, tracker);
                // The identity is checked before the subclass hook, so onOpen only runs on a file
                // whose identity passed.
                checkIdentity(connection);
                OpenHelper.this.onOpen(connection);
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            throw new IllegalStateException("the open helper is not attached to a database");
        }
        return helper.getWritableDatabase();
    }

    public void close() {
        if (helper != null) {
            helper.close();
        }
    }

    /** Runs the migration steps from oldVersion when they chain up to newVersion, else recreates. */
    private void migrate(SqlDatabase db, int oldVersion, int newVersion, List<IndexedMigration> migrations) {
        java.util.ArrayList<IndexedMigration> path = new java.util.ArrayList<>();
        int at = oldVersion;
        // Greedy walk: from each version, take the step that reaches furthest without passing
        // newVersion. For example, going from 1 to 4 with steps 1→2, 1→3 and 3→4 takes 1→3 and
        // then 3→4.
        while (at < newVersion) {
            IndexedMigration next = null;
            for (IndexedMigration migration : migrations) {
                if (migration.startVersion == at && migration.endVersion <= newVersion
                        && (next == null || migration.endVersion > next.endVersion)) {
                    next = migration;
                }
            }
            // Any gap in the chain drops all data instead of migrating part of the way.
            if (next == null) {
                recreate(db);
                return;
            }
            path.add(next);
            at = next.endVersion;
        }
        // Steps run only after the whole path is found, so a gap never leaves a half-migrated
        // file.
        onPreMigrate(db);
        for (IndexedMigration migration : path) {
            migration.migrate(db);
        }
        // A failure thrown here leaves onUpgrade, so SQLiteOpenHelper's transaction rolls back and
        // the stored version stays the old one.
        ValidationResult result = validateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        onPostMigrate(db);
        // The new hash is written last, only once the migrated schema has passed validation.
        writeIdentity(db);
    }

    private void recreate(SqlDatabase db) {
        dropTables(db);
        createTables(db);
        onCreate(db);
    }

    private void writeIdentity(SqlDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single hash row, and INSERT OR REPLACE overwrites it on
        // every write.
        SqlCursor statement = db.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        try {
            statement.bindString(1, identityHash);
            statement.moveToNext();
        } finally {
            // Closed in finally, so a failed bind does not leave the statement open.
            statement.close();
        }
    }

    /**
     * A file written by another schema fails here instead of being read with the wrong columns.
     * A file without the master table is accepted when its tables match, and gets the hash.
     */
    private void checkIdentity(SqlDatabase db) {
        Cursor master = db.db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"room_master_table"});
        boolean hasMaster;
        try {
            // moveToFirst is true only when the query found the master table.
            hasMaster = master.moveToFirst();
        } finally {
            master.close();
        }
        if (hasMaster) {
            String stored = null;
            Cursor cursor = db.db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null);
            try {
                // Without row 42, stored stays null; null matches neither hash and fails the check
                // below.
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            // The legacy hash is accepted too, so files stamped with it still open.
            if (!identityHash.equals(stored) && !legacyIdentityHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: "
                        + identityHash + ", found: " + stored);
            }
        } else {
            ValidationResult result = validateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            // An accepted file gets the post-migrate hook and the hash, so later opens take the
            // hash branch above.
            onPostMigrate(db);
            writeIdentity(db);
        }
    }
}
