/*
 * Runnable that clears one of two skip flags on PurposesFragment when run: type 0 resets
 * skipAcceptAllChange and any other value resets skipRejectAllChange. It holds no state besides
 * the fragment and the type, so running the same instance again has the same effect.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import unnamed.Checks;

public final class ResetFlagRunnable implements Runnable {

    public final int type;
    public final PurposesFragment fragment;

    public ResetFlagRunnable(PurposesFragment purposesFragment, int n) {
        this.type = n;
        this.fragment = purposesFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                PurposesFragment purposesFragment = this.fragment;
                Checks.checkNotNullParameter(purposesFragment, "this$0");
                purposesFragment.skipAcceptAllChange = false;
                return;
            }
            default: {
                PurposesFragment purposesFragment = this.fragment;
                Checks.checkNotNullParameter(purposesFragment, "this$0");
                purposesFragment.skipRejectAllChange = false;
                return;
            }
        }
    }
}
