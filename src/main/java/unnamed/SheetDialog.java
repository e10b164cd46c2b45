package unnamed;

import android.content.Context;

/** The bottom sheet dialog of a consent screen under the name the screens use. */
public class SheetDialog extends ThemeConfig {
    public SheetDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource id, passed to ThemeConfig unchanged.
     */
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
