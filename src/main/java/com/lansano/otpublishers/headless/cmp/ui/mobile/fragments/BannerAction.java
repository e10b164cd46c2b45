package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/**
 * What the banner shows once it is resumed, when a data fetch finished while it was not:
 * nothing, the preference center, the vendor list or the error dialog.
 */
public enum BannerAction {
    /**
     * Nothing is waiting to be shown.
     */
    NONE,
    SHOW_PC,
    SHOW_VENDOR_LIST,
    SHOW_ERROR_DIALOG
}
