/*
 * Intercepts the accessibility click action (0x10, AccessibilityNodeInfo.ACTION_CLICK) on a
 * VendorsListFragment view and routes it to the parent container. Kind 0 asks the parent to fetch
 * the preference center with true. Kinds 1–4 and the default send action codes 11, 12, 15, 16 and
 * 13 to handleAction. Any other accessibility action goes to the platform delegate, so focus,
 * scroll and similar actions keep their normal handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;

import unnamed.Checks;

public final class ActionAccessibilityDelegate extends android.view.View.AccessibilityDelegate {
    
    public final int kind;
    public final VendorsListFragment fragment;

    public ActionAccessibilityDelegate(VendorsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean handled;
        // A click is reported as handled even when parentContainer is null. The platform delegate
        // is not asked, so the view's own click handling is not run for that click.
        switch (kind) {
            case 0: {
                // checkNotNullParameter throws on a null host before the action is looked at.
                Checks.checkNotNullParameter(host, "host");
                if (action == 0x10) {
                    TvParentContainerFragment parent = fragment.parentContainer;
                    if (parent != null) parent.fetchPreferenceCenter(true);
                    handled = true;
                } else handled = super.performAccessibilityAction(host, action, args);
                return handled;
            }
            case 1: {
                Checks.checkNotNullParameter(host, "host");
                if (action == 0x10) {
                    TvParentContainerFragment parent = fragment.parentContainer;
                    if (parent != null) parent.handleAction(11);
                    handled = true;
                } else handled = super.performAccessibilityAction(host, action, args);
                return handled;
            }
            case 2: {
                Checks.checkNotNullParameter(host, "host");
                if (action == 0x10) {
                    TvParentContainerFragment parent = fragment.parentContainer;
                    if (parent != null) parent.handleAction(12);
                    handled = true;
                } else handled = super.performAccessibilityAction(host, action, args);
                return handled;
            }
            case 3: {
                Checks.checkNotNullParameter(host, "host");
                if (action == 0x10) {
                    TvParentContainerFragment parent = fragment.parentContainer;
                    if (parent != null) parent.handleAction(15);
                    handled = true;
                } else handled = super.performAccessibilityAction(host, action, args);
                return handled;
            }
            case 4: {
                Checks.checkNotNullParameter(host, "host");
                if (action == 0x10) {
                    TvParentContainerFragment parent = fragment.parentContainer;
                    if (parent != null) parent.handleAction(16);
                    handled = true;
                } else handled = super.performAccessibilityAction(host, action, args);
                return handled;
            }
            // Every kind other than 0–4 maps to code 13.
            default: {
                Checks.checkNotNullParameter(host, "host");
                if (action == 0x10) {
                    TvParentContainerFragment parent = fragment.parentContainer;
                    if (parent != null) parent.handleAction(13);
                    handled = true;
                } else handled = super.performAccessibilityAction(host, action, args);
                return handled;
            }
        }
    }
}
