package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Posted to a view of a TV consent screen once the screen has settled: the view takes the
 * accessibility focus so a screen reader announces it. kind 3 serves the IAB vendor details and
 * kind 4 the Google vendor details; both do the same.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The screen may close before this runs. A detached view then gets neither the focus nor
        // the event.
        if (!view.isAttachedToWindow()) {
            return;
        }
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
