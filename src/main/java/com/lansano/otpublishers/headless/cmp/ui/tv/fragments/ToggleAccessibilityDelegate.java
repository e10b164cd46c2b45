/*
 * Presents one of three compound buttons of a TvGroupDetailFragment to accessibility services as a
 * CheckBox. The mode picks the button: 0 is consentToggle, 1 is consentOnCheck, and any other
 * value is consentOffCheck. Each branch lets the wrapped delegate fill the node, then marks the
 * node checkable, copies the button's current checked state and sets the CheckBox class name. The
 * state is read every time the node is initialized, so announcements follow the live control.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.CompoundButton;

import unnamed.AccessibilityDelegateWrapper;
import unnamed.Checks;
import unnamed.NodeInfoWrapper;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final TvGroupDetailFragment fragment;
    public final int mode;

    public ToggleAccessibilityDelegate(TvGroupDetailFragment tvGroupDetailFragment, int i) {
        this.mode = i;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper accessibilityNodeInfoCompat) {
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(view, "host");
                this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.nodeInfo);
                accessibilityNodeInfoCompat.setCheckable(true);
                CompoundButton compoundButton = this.fragment.consentToggle;
                // The button is read from the fragment when the node is built, so that fragment
                // field must already be set. A null button fails this check instead of being
                // reported as unchecked.
                Checks.checkNotNull(compoundButton);
                accessibilityNodeInfoCompat.setChecked(compoundButton.isChecked());
                accessibilityNodeInfoCompat.setClassName("android.widget.CheckBox");
                return;
            case 1:
                Checks.checkNotNullParameter(view, "host");
                this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.nodeInfo);
                accessibilityNodeInfoCompat.setCheckable(true);
                CompoundButton compoundButton2 = this.fragment.consentOnCheck;
                Checks.checkNotNull(compoundButton2);
                // The reported state matches the control's checked state, so a checked
                // control is announced as checked.
                accessibilityNodeInfoCompat.setChecked(compoundButton2.isChecked());
                accessibilityNodeInfoCompat.setClassName("android.widget.CheckBox");
                return;
            default:
                Checks.checkNotNullParameter(view, "host");
                this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.nodeInfo);
                accessibilityNodeInfoCompat.setCheckable(true);
                CompoundButton compoundButton3 = this.fragment.consentOffCheck;
                Checks.checkNotNull(compoundButton3);
                // Reported the same way as mode 1.
                accessibilityNodeInfoCompat.setChecked(compoundButton3.isChecked());
                accessibilityNodeInfoCompat.setClassName("android.widget.CheckBox");
                return;
        }
    }
}
