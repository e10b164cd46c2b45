package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * The accessibility checks of the TV consent screens: whether a screen reader (an accessibility
 * service) runs, and announcements it speaks.
 */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /** The accessibility manager while a service runs, else null. */
    public static AccessibilityManager getAccessibilityManager(Context context) {
        // A null context counts as no accessibility service.
        if (context == null) {
            return null;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A disabled manager comes back as null, so callers only need a null check to know a
        // service runs.
        return manager != null && manager.isEnabled() ? manager : null;
    }

    /** True while an accessibility service runs (UiHelper.isAccessibilityEnabled). */
    public static boolean isAccessibilityEnabled(Context context) {
        return UiHelper.isAccessibilityEnabled(context);
    }

    /** Shows a configured text, with its markup when it carries HTML. */
    public static void setText(Context context, android.widget.TextView view, String text) {
        UiHelper.applyText(context, view, text);
    }

    /** True while a screen reader explores the screen (touch exploration is on). */
    public static boolean isTalkBackOn(Context context) {
        AccessibilityManager manager = getAccessibilityManager(context);
        // Only services that turn on touch exploration count here. Another running service gives
        // false, even though a manager is returned.
        return manager != null && manager.isTouchExplorationEnabled();
    }

    /** Has a running screen reader speak the text. */
    public static void announceText(Context context, String text) {
        UiHelper.announceForAccessibility(context, text);
    }

    /**
     * The same as announceText.
     */
    public static void announceAccessibilityMessage(Context context, String text) {
        UiHelper.announceForAccessibility(context, text);
    }
}
