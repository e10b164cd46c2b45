/*
 * Adapts an OpenHelperCallback to the OpenHelper base. The constructor passes the callback's
 * version and both identity hashes up, and every create, drop, open, migrate and validate hook
 * forwards straight to the callback, so all schema behaviour lives in that callback.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * An open helper on the platform's SQLite with the callback's schema; with useNoBackupDirectory
 * its file (path) lies in the app's no-backup folder, which device backups leave out.
 */
public final class FrameworkOpenHelper extends OpenHelper {
    public final OpenHelperCallback callback;
    public final String path;
    public final boolean allowDataLossOnRecovery;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        // callback must be non-null, since its fields are read here before it is stored.
        super(callback.version, callback.identityHash, callback.legacyIdentityHash);
        this.callback = callback;
        // Without useNoBackupDirectory the name is kept exactly as given, not turned into a full
        // path; with it, a name such as "app.db" becomes that file inside the no-backup folder.
        this.path = useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void createTables(SqlDatabase db) {
        callback.createTables(db);
    }

    @Override
    public void dropTables(SqlDatabase db) {
        callback.dropTables(db);
    }

    @Override
    public void onCreate(SqlDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onOpen(SqlDatabase db) {
        callback.onOpen(db);
    }

    @Override
    public void onPreMigrate(SqlDatabase db) {
        callback.onPreMigrate(db);
    }

    @Override
    public void onPostMigrate(SqlDatabase db) {
        callback.onPostMigrate(db);
    }

    @Override
    public ValidationResult validateSchema(SqlDatabase db) {
        return callback.validateSchema(db);
    }
}
