/*
 * Click listener bound to a b0 fragment, with its behaviour chosen by the type given: type 0 calls
 * the fragment's a(), and any other type shows the fragment's D0 under the tag OT_SDK_FILTER.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.ShowableDialogFragment;
import unnamed.TransactionManager;
import unnamed.TransactionRecord;

public final class y implements View.OnClickListener {

    public final b0 b;
    public final int a;

    public y(b0 fragment, int type) {
        a = type;
        b = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                this.b.a();
                break;
            default:
                b0 fragment = this.b;
                ShowableDialogFragment sdkFilterFragment = fragment.D0;
                // A null D0 is reported through Checks.throwUninitialized under the name
                // otSdkListFilterFragment, both here and at the second read below.
                if (sdkFilterFragment == null) {
                    Checks.throwUninitialized("otSdkListFilterFragment");
                    throw null;
                }
                // Showing only when D0 is not yet added keeps repeated taps from showing the same
                // fragment twice.
                if (!sdkFilterFragment.isAdded()) {
                    ShowableDialogFragment filterFragment = fragment.D0;
                    if (filterFragment != null) {
                        // The transaction wraps the manager from a0() and registers the fragment
                        // before show is given it.
                        TransactionManager manager = fragment.a0().getTransactionManager();
                        TransactionRecord transaction = new TransactionRecord(manager);
                        transaction.register(filterFragment);
                        filterFragment.show(transaction, "OT_SDK_FILTER");
                    } else {
                        Checks.throwUninitialized("otSdkListFilterFragment");
                        throw null;
                    }
                }
        }
    }

}
