package unnamed;

import android.content.Context;

/** A context under another theme (AppCompat's ContextThemeWrapper) under the name the consent screens use. */
public class ThemeContextWrapper extends androidx.appcompat.view.ContextThemeWrapper {
    /**
     * themeResId is applied over base's theme for anything this context inflates.
     */
    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
