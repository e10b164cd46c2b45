/*
 * Creates FrameworkOpenHelper instances from a configuration using the stored context, and deletes
 * databases by name through PrefsUtils with that same context.
 */
package unnamed;

import android.content.Context;

/**
 * Open helper factory for databases kept in the no-backup directory.
 */
public final class NoBackupOpenHelperFactory implements OpenHelperFactory, DatabaseDeleter {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        String str = (String) configuration.name;
        OpenHelperCallback callback = (OpenHelperCallback) configuration.callback;
        Checks.checkParameterNotNull(callback, "callback");
        // A null or empty name throws IllegalArgumentException. The callback check runs first, so
        // a missing callback fails before the name is checked.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(this.context, str, callback, true, true);
    }

    @Override
    public void deleteDatabase(String databaseName) {
        PrefsUtils.deleteDatabase(this.context, databaseName);
    }
}
