package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import unnamed.BaseBottomSheetFragment;
import unnamed.SheetDialog;

/** The age gate. */
public class AgeGateFragment extends BaseBottomSheetFragment {
    public SheetDialog dialog;
}
