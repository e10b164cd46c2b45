/*
 * Moves focus inside a TvGroupDetailFragment when its lifecycle reports ON_RESUME, then
 * unregisters itself so that later resumes leave focus alone. It prefers the visible sgCardOn,
 * then the visible sgCardOff, and otherwise the description text. For either card it also posts a
 * FragmentActionRunnable, with code 2 or 3, to run on the fragment 100 ms later.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.os.Handler;
import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.FragmentActionRunnable;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvGroupDetailFragment;

import unnamed.Checks;
import unnamed.LifecycleEvent;
import unnamed.LifecycleListener;
import unnamed.LifecycleSource;

public final class FocusOnResumeObserver implements LifecycleListener {
    public final TvGroupDetailFragment fragment;

    public FocusOnResumeObserver(OptionsAdapter adapter, TvGroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event.compareTo(LifecycleEvent.ON_RESUME) == 0) {
            TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
            View sgCardOn = tvGroupDetailFragment.sgCardOn;
            // 0 is View.VISIBLE; a null or hidden sgCardOn falls through to the same check on
            // sgCardOff.
            if (sgCardOn != null && sgCardOn.getVisibility() == 0) {
                View view = tvGroupDetailFragment.sgCardOn;
                Checks.checkNotNull(view);
                view.requestFocus();
                new Handler().postDelayed(
                        new FragmentActionRunnable(tvGroupDetailFragment, 2),
                        100
                );
            } else {
                View sgCardOff = tvGroupDetailFragment.sgCardOff;
                if (sgCardOff == null || sgCardOff.getVisibility() != 0) {
                    View descriptionText = tvGroupDetailFragment.descriptionText;
                    if (descriptionText != null) {
                        descriptionText.requestFocus();
                        View view2 = tvGroupDetailFragment.descriptionText;
                        Checks.checkNotNull(view2);
                        // 32768 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED, sent so
                        // accessibility services also move to the description text.
                        view2.sendAccessibilityEvent(32768);
                    }
                } else {
                    View view3 = tvGroupDetailFragment.sgCardOff;
                    Checks.checkNotNull(view3);
                    view3.requestFocus();
                    new Handler().postDelayed(
                            new FragmentActionRunnable(tvGroupDetailFragment, 3),
                            100
                    );
                }
            }
            // The observer is removed after any ON_RESUME, even when no view could take focus, so
            // its focus change runs at most once per registration.
            tvGroupDetailFragment.lifecycle.removeObserver(this);
        }
    }
}
