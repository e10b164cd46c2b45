package unnamed;

import android.content.Context;

/** The theme lookups, as the account and continue-reading screens name them: AppUtils's. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * Always the same answer as AppUtils.isNightMode for the same context.
     */
    public static boolean isDarkMode(Context context) {
        return AppUtils.isNightMode(context);
    }
}
