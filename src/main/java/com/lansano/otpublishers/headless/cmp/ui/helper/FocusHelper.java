package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.view.View;

/**
 * D-pad focus order of the TV consent screens. In right-to-left layouts left and right are
 * swapped, so navigation follows the mirrored layout.
 */
public final class FocusHelper {
    private FocusHelper() {
    }

    public static void setFocusLeftCompat(View view, int id) {
        // The view's layout direction at call time decides, so call this once that direction is
        // set.
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            view.setNextFocusRightId(id);
        } else {
            view.setNextFocusLeftId(id);
        }
    }

    /**
     * Mirrors setFocusLeftCompat: in right-to-left layouts the left target is set.
     */
    public static void setFocusRightCompat(View view, int id) {
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            view.setNextFocusLeftId(id);
        } else {
            view.setNextFocusRightId(id);
        }
    }
}
