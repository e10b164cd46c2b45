package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import org.json.JSONObject;

import unnamed.BaseBottomSheetFragment;
import unnamed.SheetDialog;

/**
 * The details of a general vendor (n) under the name its dialog set-up uses: the dialog once
 * shown, the helper and the vendor's JSON.
 */
public class CmpPreferenceCenterFragment extends BaseBottomSheetFragment {
    /**
     * These fields are set from outside; the class itself never assigns them.
     */
    public SheetDialog bottomSheetDialog;
    public Object helper;
    public JSONObject groupJson;
}
