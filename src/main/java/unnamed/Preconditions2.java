package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** View helpers for scanning what an activity shows. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** The root of the activity's view tree, or null when there is no activity or window. */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        // getDecorView creates the decor if the window has none yet, so the root is non-null
        // whenever the window is.
        return window == null ? null : window.getDecorView().getRootView();
    }
}
