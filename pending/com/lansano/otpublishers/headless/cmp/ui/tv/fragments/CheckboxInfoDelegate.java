/*
 * Supplies accessibility node details for checkbox-like views in PurposesFragment. The integer
 * passed at construction picks one of five behaviours. Each branch first lets the wrapped original
 * delegate fill the node. It then marks the node checkable, sets its checked flag from one of the
 * fragment's CompoundButtons, and reports the class name of a standard CheckBox so screen readers
 * announce the view as one. The checkbox is read when the node is built, so the announced state
 * follows the fragment's current field.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.CompoundButton;

import unnamed.AccessibilityDelegateWrapper;
import unnamed.AccessibilityNodeInfoWrapper;
import unnamed.Checks;

public final class CheckboxInfoDelegate extends AccessibilityDelegateWrapper {

    /**
     * Selects the branch: 0 reads consentCheckbox, 1 acceptCheckbox, 2 legIntCheckbox and 3
     * rejectCheckbox; any other value takes the default branch, which reads acceptCheckbox.
     */
    public final int type;
    public final PurposesFragment fragment;

    public CheckboxInfoDelegate(PurposesFragment purposesFragment, int n) {
        super();
        this.type = n;
        this.fragment = purposesFragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        switch (this.type) {
            case 0: {
                Checks.checkNotNullParameter(view, "host");
                // Runs before the overrides below, so the base node contents are kept and only the
                // checkable flag, checked state and class name are replaced.
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton consentCheckbox = this.fragment.consentCheckbox;
                // A missing consentCheckbox is reported as unchecked instead of failing; branches
                // 2, 3 and default fail through checkNotNull when their box is null.
                nodeInfo.setChecked(consentCheckbox != null && consentCheckbox.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            }
            case 1: {
                Checks.checkNotNullParameter(view, "host");
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton acceptCheckbox = this.fragment.acceptCheckbox;
                nodeInfo.setChecked(acceptCheckbox != null && acceptCheckbox.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            }
            case 2: {
                Checks.checkNotNullParameter(view, "host");
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton legIntCheckbox = this.fragment.legIntCheckbox;
                Checks.checkNotNull(legIntCheckbox);
                // The reported state is the inverse of the box: an unchecked legIntCheckbox is
                // announced as checked.
                nodeInfo.setChecked(!legIntCheckbox.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            }
            case 3: {
                Checks.checkNotNullParameter(view, "host");
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton rejectCheckbox = this.fragment.rejectCheckbox;
                Checks.checkNotNull(rejectCheckbox);
                nodeInfo.setChecked(!rejectCheckbox.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            }
            default: {
                Checks.checkNotNullParameter(view, "host");
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setCheckable(true);
                CompoundButton acceptCheckbox = this.fragment.acceptCheckbox;
                Checks.checkNotNull(acceptCheckbox);
                nodeInfo.setChecked(!acceptCheckbox.isChecked());
                nodeInfo.setClassName("android.widget.CheckBox");
                return;
            }
        }
    }
}
