package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import unnamed.BaseBottomSheetFragment;

/**
 * The back key of a TV consent screen's dialog: on its release the screen closes. code 15 is the
 * SDK list, whose back button leaves accessibility first; 14 and 16 are the purpose filters. Other
 * keys go on to the dialog.
 */
public final class TvBackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseBottomSheetFragment fragment;
    public final int code;

    public TvBackKeyListener(BaseBottomSheetFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (code == 15) {
            ((SdkListFragment) fragment).sdkListBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        fragment.dismiss();
        return true;
    }
}
