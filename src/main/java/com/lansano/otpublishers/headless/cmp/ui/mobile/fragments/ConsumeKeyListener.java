package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener for dialogs that either swallows all keys or passes them through.
 */
public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public ConsumeKeyListener(int mode) {
        this.mode = mode;
    }

    // Mode 0 consumes every key event; other modes let them pass.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return mode == 0;
    }
}
