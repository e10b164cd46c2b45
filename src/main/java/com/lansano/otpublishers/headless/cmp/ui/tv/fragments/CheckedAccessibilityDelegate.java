/*
 * Presents the host view to accessibility services as a checkable CheckBox whose checked state is
 * fixed when the delegate is built, not read from any live control. The wrapped delegate fills the
 * node first, and then the checkable, checked and class-name values are set on top of it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import unnamed.AccessibilityDelegateWrapper;
import unnamed.Checks;
import unnamed.NodeInfoWrapper;

public final class CheckedAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final boolean checked;

    public CheckedAccessibilityDelegate(boolean z) {
        this.checked = z;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper accessibilityNodeInfoCompat) {
        Checks.checkNotNullParameter(view, "host");
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.nodeInfo);
        accessibilityNodeInfoCompat.setCheckable(true);
        accessibilityNodeInfoCompat.setChecked(this.checked);
        accessibilityNodeInfoCompat.setClassName("android.widget.CheckBox");
    }
}
