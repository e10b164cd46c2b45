/*
 * Clear callback for a b0 fragment: it empties the k string on the view model from a.x0 and then
 * calls g on it.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import unnamed.SelectionCallbacks;

public final class x implements SelectionCallbacks {

    public final b0 a;

    public x(b0 fragment) {
        a = fragment;
    }

    @Override
    public void onClear() {
        com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.d viewModel = (com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.d) a.x0.getValue();
        viewModel.k = "";
        viewModel.g();
    }

}
