/*
 * Waits for an ON_RESUME event, then shows a bottom sheet fragment through FragmentDisplayHelper.
 * Kind 0 casts the host to AgeGateFragment and uses tag OT_AGE_GATE; any other kind casts to
 * UcpPurposesFragment and uses OT_UC_PURPOSES. The BannerConfig owner supplies both the
 * FragmentManager for the show call and the Lifecycle whose f method the observer passes itself to
 * after each attempt.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import com.lansano.otpublishers.headless.Internal.Helper.FragmentDisplayHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpPurposesFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment;

import unnamed.BannerConfig;
import unnamed.BaseBottomSheetFragment;
import unnamed.Lifecycle;
import unnamed.LifecycleEvent;
import unnamed.LifecycleEventObserver;
import unnamed.LifecycleOwner;

public final class ResumeFragmentObserver implements LifecycleEventObserver {

    public final int kind;
    public final BaseBottomSheetFragment host;
    public final BannerConfig owner;

    public ResumeFragmentObserver(BaseBottomSheetFragment baseBottomSheetFragment, BannerConfig bannerConfig, int i) {
        this.kind = i;
        this.host = baseBottomSheetFragment;
        this.owner = bannerConfig;
    }

    @Override
    public final void c(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        int i = this.kind;
        BannerConfig owner = this.owner;
        BaseBottomSheetFragment baseBottomSheetFragment = this.host;
        switch (i) {
            case 0:
                // The lifecycle is read before the event check so the finally block below can use
                // it.
                Lifecycle lifecycle = owner.lifecycle;
                // compareTo returns 0 only for ON_RESUME itself; every other event returns without
                // showing anything or calling f.
                if (event.compareTo(LifecycleEvent.ON_RESUME) == 0) {
                    try {
                        // The cast sits inside the try, so a host that isn't an AgeGateFragment
                        // throws ClassCastException, which is caught and logged like any other
                        // failure.
                        FragmentDisplayHelper.showFragment((AgeGateFragment) baseBottomSheetFragment, owner.getFragmentManager(), "OT_AGE_GATE");
                    } catch (Exception e) {
                        // The error is logged and not rethrown, so a failed show doesn't escape
                        // into the lifecycle dispatch.
                        OTLogger.log(6, "OneTrust", "Failed to show AG fragment on resume: " + e.getMessage());
                    } finally {
                        // Because this is in finally, f gets the observer whether the show
                        // succeeded or threw.
                        lifecycle.f(this);
                    }
                    return;
                }
                return;
            default:
                Lifecycle lifecycle2 = owner.lifecycle;
                if (event.compareTo(LifecycleEvent.ON_RESUME) == 0) {
                    try {
                        // Same flow as kind 0, applied to the UCP purposes fragment under its own
                        // tag.
                        FragmentDisplayHelper.showFragment((UcpPurposesFragment) baseBottomSheetFragment, owner.getFragmentManager(), "OT_UC_PURPOSES");
                    } catch (Exception e2) {
                        OTLogger.log(6, "OneTrust", "Failed to show UCP fragment on resume: " + e2.getMessage());
                    } finally {
                        lifecycle2.f(this);
                    }
                    return;
                }
                return;
        }
    }
}
