package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Gives a view the focus later (posted, or after a delay while a page lays out) and has a screen
 * reader announce it. kind 5 is the first option of a TV detail page.
 */
public final class FocusRunnable implements Runnable {
    public final View target;
    public final int kind;

    public FocusRunnable(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A page closed meanwhile has nothing to focus.
        if (!target.isAttachedToWindow()) {
            return;
        }
        // The focus announcement is sent even when requestFocus does not take.
        target.requestFocus();
        target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
