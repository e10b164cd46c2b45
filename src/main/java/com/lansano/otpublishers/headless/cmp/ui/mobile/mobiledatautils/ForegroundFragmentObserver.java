/*
 * Defers showing a bottom-sheet fragment until its host reaches ON_RESUME. The observer is
 * registered on the host's lifecycle registry elsewhere. On the first ON_RESUME it checks that the
 * host is neither destroyed nor finishing and that its fragment host manager is alive, shows the
 * fragment under the given tag, and then unregisters itself whatever the outcome.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import unnamed.BannerConfig;
import unnamed.BaseBottomSheetFragment;
import unnamed.FragmentHostManager;
import unnamed.LifecycleEvent;
import unnamed.LifecycleHost;
import unnamed.LifecycleStateObserver;

public final class ForegroundFragmentObserver implements LifecycleStateObserver {
    public final BannerConfig activity;
    public final String tag;
    public final BaseBottomSheetFragment fragmentShower;

    public ForegroundFragmentObserver(
            BannerConfig activity,
            BaseBottomSheetFragment fragmentShower,
            String tag) {
        this.activity = activity;
        this.tag = tag;
        this.fragmentShower = fragmentShower;
    }

    // Shows the fragment once the activity resumes, then stops observing.
    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        // Other events are ignored and leave the observer registered, so it keeps waiting for a
        // resume.
        if (event.compareTo(LifecycleEvent.ON_RESUME) == 0) {
            try {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    OTLogger.b(6, "OneTrust", "showUIOnForeground, onResume : Activity is destroyed - ".concat(tag));
                    return;
                }
                FragmentHostManager fragmentManager = activity.getFragmentHostManager();
                if (!fragmentManager.destroyed) fragmentShower.show(fragmentManager, tag);
                else OTLogger.b(6, "OneTrust", "showUIOnForeground, onResume : FragmentManager is destroyed - ".concat(tag));
            } catch (IllegalStateException exception) {
                OTLogger.b(6, "OneTrust", "showUIOnForeground, Failed to show fragment: " + exception.getMessage());
            } finally {
                // This also runs after the early return and after a caught failure, so each
                // registration attempts to show the fragment at most once.
                activity.lifecycleRegistry.removeObserver(this);
            }
        }
    }
}
