package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

/**
 * The focus bridges of the TV preference center, invisible views a screen reader's swipes land on
 * between the panes; each hands the focus on when it gets it. index 0 is the list's redirector and
 * 2 the left bridge (both back to the list row that had the focus), 1 the right bridge (into the
 * details, where the focus was last), 3 the down bridge of the bottom layout (to the buttons).
 */
public final class FocusCallbacks implements View.OnFocusChangeListener {
    public final PreferenceCenterTvFragment fragment;
    public final int index;

    public FocusCallbacks(PreferenceCenterTvFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        switch (index) {
            case 1: {
                View last = fragment.lastFocusedView;
                if (last != null) {
                    last.requestFocus();
                    fragment.lastFocusedView = null;
                    return;
                }
                PurposesFragment details = fragment.detailFragment;
                if (details != null) {
                    details.focusContent();
                }
                return;
            }
            case 3:
                fragment.saveFocusedView();
                TvButtonLayout.focusFirst(fragment.focusableButtons);
                fragment.focusArea = FocusTarget.BUTTONS;
                return;
            default:
                view.post(new DeferredFocusRunnable(fragment, 2));
        }
    }
}
