package unnamed;

import android.content.Context;

/** The bottom sheet dialog of a consent screen under the name the SDK list filter keeps it. */
public class ThemeConfig extends ContentDialog {
    public ThemeConfig(Context context) {
        super(context);
    }

    /**
     * The theme resource id goes to ContentDialog as given.
     */
    public ThemeConfig(Context context, int theme) {
        super(context, theme);
    }
}
