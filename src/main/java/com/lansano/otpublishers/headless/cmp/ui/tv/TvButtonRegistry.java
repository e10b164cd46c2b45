package com.lansano.otpublishers.headless.cmp.ui.tv;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons the TV banner shows, in their layout order, for the focus wiring that runs after the
 * banner is laid out.
 */
public final class TvButtonRegistry {
    /**
     * The list is static and shared by every banner in the process, and this class never clears
     * it.
     */
    public static List<TvButtonItem> buttons = new ArrayList<>();

    private TvButtonRegistry() {
    }
}
