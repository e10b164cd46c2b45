/*
 * Looks up strings through the application context and returns fixed hex colour strings for the
 * membership pages by theme.
 */
package unnamed;

import android.content.Context;

/**
 * Android resources for fragments and view models that read them through the app component.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        // Keeping the application context rather than the caller's avoids holding an activity past
        // its life.
        this.context = context.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /** The membership pages' text colour, for the night theme or the day theme. */
    public String getFontColor(boolean nightMode) {
        return nightMode ? "#FFF" : "#000";
    }

    /** The membership pages' link colour, for the night theme or the day theme. */
    public String getLinkColor(boolean nightMode) {
        return nightMode ? "#FFF000" : "#FF6633";
    }
}
