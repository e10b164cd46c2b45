/*
 * Wraps one AccessibilityNodeInfo and forwards each setter to it, handing the platform objects
 * inside the collection-item and action wrappers straight to the node.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** A view's accessibility node (AccessibilityNodeInfoCompat as the consent screens use it). */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;
    /**
     * Holds the same node as info, so changes made through either name show in both.
     */
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
        this.nodeInfo = info;
    }

    /**
     * Takes the platform's int action constant, while addCustomAction passes an action object.
     */
    public void addAction(int action) {
        info.addAction(action);
    }

    public void setCheckable(boolean checkable) {
        info.setCheckable(checkable);
    }

    public void setChecked(boolean checked) {
        info.setChecked(checked);
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public void setScrollable(boolean scrollable) {
        info.setScrollable(scrollable);
    }

    public void setCollectionItemInfo(CollectionItemInfoWrapper item) {
        // The node gets the wrapper's inner info, so item must not be null.
        info.setCollectionItemInfo(item.info);
    }

    public void addCustomAction(AccessibilityActionWrapper action) {
        info.addAction(action.action);
    }
}
