package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import unnamed.BaseBottomSheetFragment;

/**
 * A TV consent sheet that only the back control's click (ClickHandler2 kind 15, which closes it)
 * names; no first-commit file says which screen it is, and none of this build is one.
 */
public abstract class e extends BaseBottomSheetFragment {
}
