package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.view.Window;

public abstract class WindowEdgeUtils {

    /**
     * Calling setDecorFitsSystemWindows requires API 30 or later.
     */
    public static void disableFitSystemWindows(Window window) {
        // Disable fits system windows behavior, so the decor view doesn't consume the insets.
        window.setDecorFitsSystemWindows(false);
    }
}
