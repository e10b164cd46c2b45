/*
 * Relays accessibility on/off changes to one of three TV fragments, chosen by kind, by posting an
 * AliveCheckRunnable to that fragment's view so the update runs later on that view's message
 * queue. Kind 0 casts owner to SdkListFragment, kind 1 to TvVendorListFragment, and any other
 * value to PreferenceCenterTvFragment; an owner of the wrong type throws ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    
    public final int kind;
    public final Fragment owner;
    
    public AccessibilityStateListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        switch (kind) {
            case 0: {
                SdkListFragment f = (SdkListFragment) owner;
                View root = f.rootView;
                // With no view (null) the change is dropped, not queued, so the fragment misses
                // that state change.
                if (root != null) root.post(new AliveCheckRunnable(f, enabled, 0));
                return;
            }
            case 1: {
                TvVendorListFragment f = (TvVendorListFragment) owner;
                View root = f.anchorView;
                if (root != null) root.post(new AliveCheckRunnable(f, enabled, 1));
                return;
            }
            default: {
                PreferenceCenterTvFragment f = (PreferenceCenterTvFragment) owner;
                View root = f.rootView;
                if (root != null) root.post(new AliveCheckRunnable(f, enabled, 2));
                return;
            }
        }
    }
}
