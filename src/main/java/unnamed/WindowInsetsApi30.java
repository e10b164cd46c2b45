package unnamed;

import android.view.Window;

/** The insets controller that the feedback screen picks from API 30: WindowInsetsBase. */
public final class WindowInsetsApi30 extends WindowInsetsBase {
    public WindowInsetsApi30(Window window, WindowInsetsHelper helper) {
        // Adds nothing; the API 30 choice behaves exactly as WindowInsetsBase.
        super(window, helper);
    }
}
