package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of a generated database class: the subclass supplies its open helper (schema) and its
 * invalidation tracker; init binds the database to a file, and getConnection opens it on first
 * use. All work goes through one connection; DbUtil runs tasks on it.
 */
public abstract class RoomDatabaseBase {
    private final SuspendOwner invalidationTracker;
    private OpenHelper openHelper;
    private volatile SqlDatabase connection;

    protected RoomDatabaseBase() {
        // Called from the base constructor, so the subclass override runs before the subclass's
        // own fields are initialised.
        this.invalidationTracker = createInvalidationTracker();
    }

    public abstract OpenHelper createOpenHelper();

    public abstract SuspendOwner createInvalidationTracker();

    public abstract List createAutoMigrations(LinkedHashMap autoMigrationSpecsMap);

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /** Binds the database to the named file in the app's database folder. */
    public void init(Context context, String name, IndexedMigration... migrations) {
        OpenHelper helper = createOpenHelper();
        // Passes the application context, not the one given, so a short-lived context such as an
        // activity is not handed on.
        helper.attach(context.getApplicationContext(), name, Arrays.asList(migrations), invalidationTracker);
        this.openHelper = helper;
    }

    public SuspendOwner getInvalidationTracker() {
        return invalidationTracker;
    }

    /** getInvalidationTracker under the name the data access code calls. */
    public SuspendOwner tracker() {
        return invalidationTracker;
    }

    public OpenHelper getOpenHelper() {
        return openHelper;
    }

    /** The connection, opening (and creating or migrating) the file on first use. */
    public SqlDatabase getConnection() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // connection.
        SqlDatabase current = connection;
        if (current == null) {
            synchronized (this) {
                current = connection;
                if (current == null) {
                    // getConnection before init fails here, not with a NullPointerException.
                    if (openHelper == null) {
                        throw new IllegalStateException("the database was not initialised with init()");
                    }
                    current = new SqlDatabase(openHelper.getWritableDatabase(), invalidationTracker);
                    connection = current;
                }
            }
        }
        return current;
    }

    /** Called by the open helper once the file is open and its schema checked. */
    public void handleOpen(SqlDatabase db) {
        // Writes made while the file was being opened (creation, migration) are reported to any
        // observer that already watches, so they re-read the fresh tables.
        invalidationTracker.notifyObserversByTableNames(invalidationTracker.tableNames);
    }

    public boolean isOpen() {
        SqlDatabase current = connection;
        return current != null && current.db.isOpen();
    }

    public void close() {
        synchronized (this) {
            if (openHelper != null) {
                openHelper.close();
            }
            // Clearing the field makes the next getConnection build a new connection from the same
            // helper.
            connection = null;
        }
    }
}
