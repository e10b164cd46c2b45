package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The back key of a consent screen's dialog (b), by screen number. */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final b handler;

    public BackKeyListener(Object screen, int id) {
        // All handling is left to b, built once per listener from the screen and its number.
        this.handler = new b(screen, id);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns b's result. By the OnKeyListener contract, true means the key was consumed.
        return handler.onKey(dialog, keyCode, event);
    }
}
