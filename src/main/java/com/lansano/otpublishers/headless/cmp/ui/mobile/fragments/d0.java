package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import java.util.List;

import unnamed.BaseBottomSheetFragment;

/**
 * The SDK list's purpose filter (ListFilterFragment) under the name the back-key handling uses: G0
 * the picks when it opened, H0 the picks to keep when it closes (the back key puts G0 there).
 */
public class d0 extends BaseBottomSheetFragment implements unnamed.ShowableDialogFragment {
    /**
     * This class never assigns G0 or H0. They stay null until set from outside.
     */
    public List G0;
    public List H0;

    /** Readies the filter: it keeps its fields across configuration changes. */
    public final void initData() {
        enableRetainInstance();
    }
}
