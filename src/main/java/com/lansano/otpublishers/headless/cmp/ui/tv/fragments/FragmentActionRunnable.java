/*
 * Runs one of four small actions on a TvGroupDetailFragment, chosen by an integer code fixed at
 * construction, so a single Runnable type serves four tasks. Codes 0 and 1 clear the
 * sdkLaunchPending and vendorLaunchPending flags. Code 2 sends accessibility action 64 to
 * sgCardOn, and any other code sends it to sgCardOff.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import unnamed.Checks;

public final class FragmentActionRunnable implements Runnable {
    public final int action;
    public final TvGroupDetailFragment fragment;

    public FragmentActionRunnable(final TvGroupDetailFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                final TvGroupDetailFragment fragment = this.fragment;
                Checks.checkNotNullParameter(fragment, "this$0");
                fragment.sdkLaunchPending = false;
                return;
            }
            case 1:
                final TvGroupDetailFragment fragment2 = this.fragment;
                Checks.checkNotNullParameter(fragment2, "this$0");
                fragment2.vendorLaunchPending = false;
                return;
            case 2: {
                final TvGroupDetailFragment fragment = this.fragment;
                Checks.checkNotNullParameter(fragment, "this$0");
                // The card view must already be set when this runs, because it goes through Checks
                // before use.
                final View sgCardOn = fragment.sgCardOn;
                Checks.checkNotNull(sgCardOn);
                sgCardOn.performAccessibilityAction(64, null);
                return;
            }
            // Every code other than 0, 1 and 2 ends up here, including negative codes.
            default:
                final TvGroupDetailFragment groupDetailFragment = this.fragment;
                Checks.checkNotNullParameter(groupDetailFragment, "this$0");
                final View sgCardOff = groupDetailFragment.sgCardOff;
                Checks.checkNotNull(sgCardOff);
                sgCardOff.performAccessibilityAction(64, null);
        }
    }
}
