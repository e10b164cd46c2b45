package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lets an activity draw behind the status and navigation bars; its views pad themselves from the
 * window insets.
 */
public final class EdgeToEdgeSupport {
    private EdgeToEdgeSupport() {
    }

    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        // Content now lays out under the bars; the transparent bar colours below let it show
        // through.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
