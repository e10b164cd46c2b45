package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.view.KeyEvent;

/** The remote's keys as the TV screens' action codes (UiStyleHelper.getKeyAction): 21 select, 24 left, ... */
public final class KeyEventHelper {
    private KeyEventHelper() {
    }

    /**
     * Same codes as UiStyleHelper.getKeyAction, with 0 for keys the screens ignore.
     */
    public static int resolveKeyCode(int keyCode, KeyEvent event) {
        return UiStyleHelper.getKeyAction(keyCode, event);
    }
}
