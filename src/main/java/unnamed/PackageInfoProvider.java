package unnamed;

import android.content.Context;

/**
 * The app's resources and package for code that has no context of its own (requests, view models):
 * strings in the current locale and the application context.
 */
public final class PackageInfoProvider {
    public final Context context;

    public PackageInfoProvider(Context context) {
        // Keeps the application context, so a passed activity is not held here past its life.
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
