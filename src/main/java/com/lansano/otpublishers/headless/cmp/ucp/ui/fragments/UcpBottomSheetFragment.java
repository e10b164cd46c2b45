package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import unnamed.BaseBottomSheetFragment;
import unnamed.SheetDialog;

/**
 * A universal-consent sheet (the options of a purpose, d) under the name its dialog set-up uses:
 * eventListener holds its dialog once shown, otConfig what the app set for the consent screens.
 */
public class UcpBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Neither field is assigned in this class. Both stay null until something sets them.
     */
    public SheetDialog eventListener;
    public OTConfiguration otConfig;
}
