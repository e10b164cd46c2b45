package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** A view's accessibility node under the name some consent delegates describe it with. */
public final class AccessibilityNodeInfoWrapper extends NodeInfoWrapper {
    /**
     * Adds nothing; the node is kept by NodeInfoWrapper.
     */
    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
    }
}
