package unnamed;

import android.view.Window;

/** The insets controller that the feedback screen picks from API 26: WindowInsetsBase. */
public final class WindowInsetsApi26 extends WindowInsetsBase {
    public WindowInsetsApi26(Window window, WindowInsetsHelper helper) {
        // Adds nothing; the API 26 choice behaves exactly as WindowInsetsBase.
        super(window, helper);
    }
}
