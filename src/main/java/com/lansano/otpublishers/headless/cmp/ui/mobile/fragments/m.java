package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;

/**
 * The show listener of a consent screen that has nothing to show (kind 2: it was restored without
 * its data): the dialog is closed as soon as it shows.
 */
public final class m implements DialogInterface.OnShowListener {
    public final int a;

    public m(int kind) {
        this.a = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Any other kind leaves the dialog showing.
        if (a == 2) {
            dialog.dismiss();
        }
    }
}
