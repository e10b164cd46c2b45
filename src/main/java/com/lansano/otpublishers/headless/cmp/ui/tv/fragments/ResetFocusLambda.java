/*
 * A Supplier that moves focus from the vendor list to the first bottom button and records this in
 * the fragment's focusOnList and focusTarget, returning Unit. It does the same work as the
 * focus-gain branch of FocusForwardingListener type 0, but without logging.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import unnamed.Supplier;
import unnamed.ValueBase;
import kotlin.Unit;

public final class ResetFocusLambda extends ValueBase implements Supplier {
    // Distinguishes the call sites; both variants move focus to the bottom buttons.
    public final int type;
    public final TvVendorListFragment fragment;

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                TvVendorListFragment vendorListFragment = this.fragment;
                vendorListFragment.focusOnList = false;
                TvButtonLayout.requestFocusOnFirst(TvButtonLayout.buttons);
                vendorListFragment.focusTarget = FocusTarget.BUTTONS;
                return Unit.INSTANCE;
            default:
                TvVendorListFragment focusedFragment = this.fragment;
                focusedFragment.focusOnList = false;
                TvButtonLayout.requestFocusOnFirst(TvButtonLayout.buttons);
                focusedFragment.focusTarget = FocusTarget.BUTTONS;
                return Unit.INSTANCE;
        }
    }

    public ResetFocusLambda(TvVendorListFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }
}
