package com.lansano.otpublishers.headless.Internal.Helper;

import android.view.View;

/**
 * Text alignment of the consent screens' configuration ("left", "center", "right", "start",
 * "end") as a View text alignment.
 */
public final class AlignmentHelper {
    private AlignmentHelper() {
    }

    /** The View.TEXT_ALIGNMENT_* of the configured alignment; null when none is configured. */
    public static Object parseTextAlignment(String alignment) {
        if (alignment == null || alignment.length() == 0) {
            return null;
        }
        // The result is the View constant's number as text.
        switch (alignment.toLowerCase()) {
            case "center":
                return String.valueOf(View.TEXT_ALIGNMENT_CENTER);
            case "right":
            case "end":
                return String.valueOf(View.TEXT_ALIGNMENT_VIEW_END);
            default:
                // "left", "start" and any unknown text align to the view's start side, which is
                // the right side in a right-to-left layout.
                return String.valueOf(View.TEXT_ALIGNMENT_VIEW_START);
        }
    }
}
