package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.view.KeyEvent;

/** The TV key handling helpers (UiStyleHelper) under the name the back-key handling uses. */
public final class e {
    private e() {
    }

    /** The action of a key on TV: 21 left, 22 right, 23 select, ... (getKeyAction). */
    public static int a(int keyCode, KeyEvent event) {
        return UiStyleHelper.getKeyAction(keyCode, event);
    }
}
