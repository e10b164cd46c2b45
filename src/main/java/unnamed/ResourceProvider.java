package unnamed;

import android.content.Context;

/**
 * Android resources for fragments and view models that read them through the app component.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
