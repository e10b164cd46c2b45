package unnamed;

import android.view.Window;

/**
 * A window's insets controller as the feedback screen picks one per API level (WindowInsetsApi26,
 * 30 and 35 are the same): hands on to LegacyInsetsController.
 */
public class WindowInsetsBase {
    public final LegacyInsetsController controller;

    public WindowInsetsBase(Window window, WindowInsetsHelper helper) {
        // Only helper.keyboard is kept; the helper itself is not held.
        this.controller = new LegacyInsetsController(window, helper.keyboard);
    }

    public final void setLightStatusBars(boolean light) {
        // Passes the flag straight through to the controller.
        controller.setLightStatusBars(light);
    }
}
