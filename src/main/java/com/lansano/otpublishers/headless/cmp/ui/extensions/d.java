package com.lansano.otpublishers.headless.cmp.ui.extensions;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The labelled click action of a link (AccessibilityLinkDelegate) under the name the lists use. */
public final class d extends AccessibilityDelegateCompat {
    public final AccessibilityLinkDelegate delegate;

    /**
     * kind is passed on to the link delegate as it is.
     */
    public d(String label, int kind) {
        this.delegate = new AccessibilityLinkDelegate(label, kind);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // super is not called here, so the node info is whatever the link delegate sets.
        delegate.onInitializeAccessibilityNodeInfo(host, info);
    }
}
