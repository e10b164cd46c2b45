package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.BannerData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.MobileViewModel;

/**
 * Set up of the banner's sheet once it shows: the banner keeps the dialog, sizes the sheet for
 * the orientation, makes it impossible to cancel by touching outside or with the back key (the
 * user answers through the banner's buttons), and gives it the banner's title for screen readers.
 */
public final class BannerDialogShowListener implements DialogInterface.OnShowListener {
    public final OTBannerFragment banner;

    public BannerDialogShowListener(OTBannerFragment banner) {
        this.banner = banner;
    }

    @Override
    public void onShow(DialogInterface shown) {
        BottomSheetDialog dialog = (BottomSheetDialog) shown;
        banner.setBottomSheetDialog(dialog);
        if (UiHelper.isContextAvailable(banner.getContext(), "OT_BANNER" + "onCreateDialog")) {
            banner.adjustBottomSheetHeight(banner.getResources().getConfiguration().orientation);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        BannerData data = ((MobileViewModel) banner.viewModelLazy.getValue()).data.getValue();
        if (data != null && data.bannerProperty != null && data.bannerProperty.titleLabel.text != null) {
            dialog.setTitle(data.bannerProperty.titleLabel.text);
        }
        // The back key is consumed: the banner closes only through its own controls.
        dialog.setOnKeyListener((DialogInterface d, int keyCode, KeyEvent event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
