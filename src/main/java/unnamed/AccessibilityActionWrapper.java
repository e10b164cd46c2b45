package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An action a node offers, with its label (AccessibilityNodeInfo.AccessibilityAction). */
public final class AccessibilityActionWrapper {
    public final AccessibilityNodeInfo.AccessibilityAction action;

    /**
     * Builds a new platform action from the id and label on each construction.
     */
    public AccessibilityActionWrapper(int id, CharSequence label) {
        this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
    }
}
