package unnamed;

import android.content.Context;

/**
 * The app whose installation is persisted: its context (for the files folder) and the key that
 * names its installation file. A deleted app refuses further use.
 */
public final class FirebaseInstallationId {
    public final Context applicationContext;
    public final String name;
    public final String applicationId;
    /**
     * volatile, so a delete on one thread is seen by checks on others.
     */
    private volatile boolean deleted;

    public FirebaseInstallationId(Context context, String name, String applicationId) {
        // The application context is kept, so no activity is held beyond its life.
        this.applicationContext = context.getApplicationContext();
        this.name = name;
        this.applicationId = applicationId;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }

    /** The name and the application id, so each app instance has its own file. */
    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}
