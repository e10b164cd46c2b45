package unnamed;

import android.content.Context;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase;

/**
 * Hands out the app's single LocalDatabase, creating it on first use.
 */
public interface DatabaseProvider {
    /**
     * Every call returns the same database; only the first creates it.
     */
    LocalDatabase getInstance(Context context);
}
