package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A factory the first commit names for two jobs: turning the settings JSON from the settings service
 * into app settings (TypeTag), and opening a database with a schema callback
 * (NoBackupOpenHelperFactory). Each implementation gives the one it serves.
 */
public interface OpenHelperFactory {
    /**
     * Implementations that parse no settings inherit this and throw UnsupportedOperationException.
     */
    default AppSettings parseSettings(TimeSource source, JSONObject settingsJson) throws JSONException {
        throw new UnsupportedOperationException("not a settings parser");
    }

    /**
     * Only database open helper factories override this; all others throw here.
     */
    default OpenHelper create(OpenHelperConfiguration configuration) {
        throw new UnsupportedOperationException("not a database open helper factory");
    }
}
