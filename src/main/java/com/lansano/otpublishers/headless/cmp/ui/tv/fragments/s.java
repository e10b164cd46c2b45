package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import unnamed.BaseBottomSheetFragment;

/** The TV SDK list (SdkListFragment) under the name the shared back-key handling uses: B0 is its back control. */
public abstract class s extends BaseBottomSheetFragment {
    /**
     * The shared back-key handling reads this field; it is null until the screen assigns it.
     */
    public View B0;
}
