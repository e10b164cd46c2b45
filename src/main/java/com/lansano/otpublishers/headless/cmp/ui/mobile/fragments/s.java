package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

/** A switch of the purpose detail screen (GroupToggleClickListener), by the switch's number. */
public final class s implements View.OnClickListener {
    public final t a;
    public final int b;

    public s(t fragment, int type) {
        this.a = fragment;
        this.b = type;
    }

    @Override
    public void onClick(View view) {
        // A new handler is made on every click from sync()'s result. The fragment must be a
        // PurposeDetailFragment, or the cast throws ClassCastException.
        new GroupToggleClickListener(((PurposeDetailFragment) a).sync(), b).onClick(view);
    }
}
