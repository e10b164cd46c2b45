package unnamed;

import android.view.Window;

/** The insets controller that the feedback screen picks from API 35: WindowInsetsBase. */
public final class WindowInsetsApi35 extends WindowInsetsBase {
    public WindowInsetsApi35(Window window, WindowInsetsHelper helper) {
        // Adds nothing; the API 35 choice behaves exactly as WindowInsetsBase.
        super(window, helper);
    }
}
