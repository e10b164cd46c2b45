package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;

/**
 * Set up of the IAB illustrations sheet once it shows: the fragment keeps the dialog, the sheet
 * is sized to the screen, it cannot be cancelled by touching outside, its title is the group's
 * name and the back key closes it.
 */
public final class IllustrationDetailsShowListener implements DialogInterface.OnShowListener {
    public final IabIllustrationDetailsFragment fragment;
    public final int kind;

    public IllustrationDetailsShowListener(IabIllustrationDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface shown) {
        BottomSheetDialog dialog = (BottomSheetDialog) shown;
        fragment.bottomSheetDialog = dialog;
        UiHelper.adjustBottomSheet(fragment.getActivity(), dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        GroupData group = IabIllustrationDetailsFragment.pcData;
        if (group != null && group.name != null) {
            dialog.setTitle(group.name);
        }
        dialog.setOnKeyListener((DialogInterface d, int keyCode, KeyEvent event) -> {
            if (UiHelper.isBackKeyUp(keyCode, event)) {
                fragment.dismiss();
                return true;
            }
            return false;
        });
    }
}
