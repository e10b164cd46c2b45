/*
 * Sends the click action from accessibility services on a group detail row to the fragment. Mode 0
 * presents the host as a checkbox whose checked state follows legIntToggle, and it calls
 * toggleLegInt on click while accessibility is enabled. Modes 1 and 2 and any other value send
 * clicks to onPrimaryItemClick, onSecondaryItemClick and onTertiaryItemClick. All other actions,
 * and the node info for non-zero modes, go to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;

import unnamed.Checks;

public final class ItemAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Set per host view; both overrides switch on it, so one instance serves exactly one row kind.
     */
    public final int mode;
    public final TvGroupDetailFragment fragment;

    public ItemAccessibilityDelegate(TvGroupDetailFragment tvGroupDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        boolean z;
        // z2 starts true so that a click handled in modes 1 and up reports success without a
        // further assignment.
        boolean z2 = true;
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(view, "host");
                Context context = this.fragment.context;
                Checks.checkNotNull(context);
                // Action 16 is ACTION_CLICK. The toggle runs only while accessibility is enabled;
                // otherwise even a click falls through to the default handling. The fragment's
                // context must be set.
                if (UiHelper.isAccessibilityEnabled(context) && action == 16) {
                    this.fragment.toggleLegInt();
                    z = true;
                } else {
                    z = super.performAccessibilityAction(view, action, bundle);
                }
                return z;
            case 1:
                Checks.checkNotNullParameter(view, "host");
                // A click calls the fragment's handler and returns true without reaching the
                // default delegate.
                if (action == 16) {
                    this.fragment.onPrimaryItemClick();
                } else {
                    z2 = super.performAccessibilityAction(view, action, bundle);
                }
                return z2;
            case 2:
                Checks.checkNotNullParameter(view, "host");
                if (action == 16) {
                    this.fragment.onSecondaryItemClick();
                } else {
                    z2 = super.performAccessibilityAction(view, action, bundle);
                }
                return z2;
            default:
                Checks.checkNotNullParameter(view, "host");
                if (action == 16) {
                    this.fragment.onTertiaryItemClick();
                } else {
                    z2 = super.performAccessibilityAction(view, action, bundle);
                }
                return z2;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                // super runs first so that the default node data is in place before the click
                // action and checkbox traits are added.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                accessibilityNodeInfo.setCheckable(true);
                // Marking the node checkable with the CheckBox class name lets services announce
                // the row as a checkbox.
                accessibilityNodeInfo.setClassName(CheckBox.class.getName());
                TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
                Context context = tvGroupDetailFragment.context;
                Checks.checkNotNull(context);
                // The checked state is copied from legIntToggle only while accessibility is
                // enabled; the toggle must be bound then or the check fails.
                if (UiHelper.isAccessibilityEnabled(context)) {
                    CompoundButton compoundButton = tvGroupDetailFragment.legIntToggle;
                    Checks.checkNotNull(compoundButton);
                    accessibilityNodeInfo.setChecked(compoundButton.isChecked());
                    return;
                }
                return;
            default:
                // Rows of other modes keep the node info exactly as the default delegate builds
                // it.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }
}
