/*
 * Turns a D-pad left press on the group detail screen into a toggle: mode 0 calls toggleConsent on
 * the fragment and any other mode calls toggleLegInt. Only that key is consumed; every other key
 * is left to the view's default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.KeyEvent;
import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.helper.KeyEventHelper;

import unnamed.Checks;

public final class DpadLeftKeyListener implements View.OnKeyListener {
    /**
     * Chooses the toggle: 0 for toggleConsent and any other value for toggleLegInt.
     */
    public final int mode;
    public final TvGroupDetailFragment fragment;

    public DpadLeftKeyListener(TvGroupDetailFragment tvGroupDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = tvGroupDetailFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        switch (this.mode) {
            case 0:
                TvGroupDetailFragment tvGroupDetailFragment = this.fragment;
                Checks.checkNotNullParameter(tvGroupDetailFragment, "this$0");
                // keyEvent must be non-null, because resolveKeyCode reads it; the check fails
                // otherwise.
                Checks.checkNotNull(keyEvent);
                // 21 is the D-pad left key code.
                if (KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == 21) {
                    // Returning true consumes the left press, so the default handling does not
                    // also move focus left.
                    tvGroupDetailFragment.toggleConsent();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            default:
                TvGroupDetailFragment tvGroupDetailFragment2 = this.fragment;
                Checks.checkNotNullParameter(tvGroupDetailFragment2, "this$0");
                Checks.checkNotNull(keyEvent);
                if (KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == 21) {
                    tvGroupDetailFragment2.toggleLegInt();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
