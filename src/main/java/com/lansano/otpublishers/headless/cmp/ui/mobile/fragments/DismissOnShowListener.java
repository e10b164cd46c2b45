/*
 * Dismisses a dialog as soon as it is shown; kind is stored, but every value of it, including 0
 * and 1, reaches the same dismiss() call.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;

public final class DismissOnShowListener implements DialogInterface.OnShowListener {

    public final int kind;

    public DismissOnShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                dialog.dismiss();
        }
    }
}
