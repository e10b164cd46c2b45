/*
 * Applies an accessibility state change when run, but only while the target fragment is attached
 * and its activity is neither finishing nor destroyed; AccessibilityStateListener posts it. For
 * kinds 0 and 1 the flag goes to setAccessibilityState on the SdkListFragment or
 * TvVendorListFragment. Any other kind drives the PreferenceCenterTvFragment steps directly.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class AliveCheckRunnable implements Runnable {
    
    public final int kind;
    public final Fragment target;
    public final boolean accessibilityEnabled;

    public AliveCheckRunnable(Fragment target, boolean accessibilityEnabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.accessibilityEnabled = accessibilityEnabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            // SdkListFragment
            case 0: {
                SdkListFragment f = (SdkListFragment) target;
                // The checks run in order and stop at the first failure: a detached fragment skips
                // both activity lookups. hostActivity() is read again for each check, so a null
                // activity at either point stops the update.
                boolean alive = f.isAttachedFragment();
                if (alive) {
                    Activity a = f.hostActivity();
                    alive = (a != null && !a.isFinishing());
                }
                if (alive) {
                    Activity a = f.hostActivity();
                    alive = (a != null && !a.isDestroyed());
                }
                if (alive) f.setAccessibilityState(accessibilityEnabled);
                return;
            }
            // TvVendorListFragment
            case 1: {
                TvVendorListFragment f = (TvVendorListFragment) target;
                boolean alive = f.isAttachedFragment();
                if (alive) {
                    Activity a = f.hostActivity();
                    alive = (a != null && !a.isFinishing());
                }
                if (alive) {
                    Activity a = f.hostActivity();
                    alive = (a != null && !a.isDestroyed());
                }
                if (alive) f.setAccessibilityState(accessibilityEnabled);
                return;
            }
            // PreferenceCenterTvFragment
            default: {
                PreferenceCenterTvFragment f = (PreferenceCenterTvFragment) target;
                boolean alive = f.isAttachedFragment();
                if (alive) {
                    Activity a = f.hostActivity();
                    alive = (a != null && !a.isFinishing());
                }
                if (alive) {
                    Activity a = f.hostActivity();
                    alive = (a != null && !a.isDestroyed());
                }
                // A fragment that fails any check gets no update, so no view of it is touched
                // after teardown.
                if (!alive) return;
                
                // Enabling rewires the focus bridges, turns consent-all on in the detail fragment,
                // announces the screen and then updates importance. Disabling only turns
                // consent-all off and does not undo the other three steps.
                if (accessibilityEnabled) {
                    f.configureFocusBridges();
                    PurposesFragment pf = f.detailFragment;
                    // detailFragment may be null before the detail page exists; the announce and
                    // importance steps still run.
                    if (pf != null) pf.setConsentAll(true);
                    f.announceScreen();
                    f.updateAccessibilityImportance();
                } else {
                    PurposesFragment pf = f.detailFragment;
                    if (pf != null) pf.setConsentAll(false);
                }
                return;
            }
        }
    }
}
