package unnamed;

import android.content.Context;

/**
 * Activity-retained binding of the manga DAO together with the app context.
 */
public final class ConfigLoader {
    public final MangaRelationLoader loader;
    public final Context context;

    public ConfigLoader(MangaRelationLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
