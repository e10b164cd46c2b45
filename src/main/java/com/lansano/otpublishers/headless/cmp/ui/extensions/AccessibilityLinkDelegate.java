/*
 * Accessibility delegate that adds a click action carrying a custom label to a view's node info,
 * so accessibility services announce that label for the click.
 */
package com.lansano.otpublishers.headless.cmp.ui.extensions;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import unnamed.Checks;

public final class AccessibilityLinkDelegate extends AccessibilityDelegateCompat {

    public final int kind;
    public final String label;

    public AccessibilityLinkDelegate(final String label, final int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        // Both branches add the same action; kind 0 differs only in checking host for null before
        // the base call.
        switch (this.kind) {
            case 0:
                Checks.checkNotNull(host, "host");
                // The base call fills in the default node info first, and the labelled action is
                // added on top of it.
                super.onInitializeAccessibilityNodeInfo(host, info);
                // 16 is the click action id; the label describes it to accessibility services.
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, this.label));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Any kind other than 0 skips the host check, so a null host goes straight to the
                // base implementation.
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, this.label));
                return;
        }
    }
}
