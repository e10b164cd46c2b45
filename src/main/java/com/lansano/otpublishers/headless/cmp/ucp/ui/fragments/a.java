package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** The set-up of a consent screen's dialog once it shows (DialogShowListener), by screen number. */
public final class a implements DialogInterface.OnShowListener {
    public final Fragment target;
    public final int position;

    public a(Fragment target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A new DialogShowListener is built on every show, so this class keeps nothing between
        // shows.
        new DialogShowListener(target, position).onShow(dialog);
    }
}
