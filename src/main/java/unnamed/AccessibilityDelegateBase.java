package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Base of the consent screens' accessibility delegates (AccessibilityDelegateCompat as they use
 * it): the platform's handling stays available as originalDelegate (delegate), and the node of a
 * view comes wrapped (NodeInfoWrapper, AccessibilityNodeInfoWrapper) to whichever form a delegate
 * describes it in.
 */
public class AccessibilityDelegateBase extends View.AccessibilityDelegate {
    /**
     * A plain platform delegate, so calls on it give the platform's default node handling.
     */
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();
    /**
     * Same object as originalDelegate, under a second name.
     */
    public final View.AccessibilityDelegate delegate = originalDelegate;

    /**
     * Final: platform calls always come here and are routed through the wrapper overloads, which
     * subclasses override instead.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoWrapper(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        // The cast selects the NodeInfoWrapper overload. Without it the call would resolve to this
        // method again.
        onInitializeAccessibilityNodeInfo(host, (NodeInfoWrapper) info);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
