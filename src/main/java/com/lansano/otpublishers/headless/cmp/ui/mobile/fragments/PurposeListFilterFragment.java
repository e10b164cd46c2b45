package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.Context;

import unnamed.SheetDialog;

/**
 * The vendor list's purpose filter (w) under the name the vendor list and its dialog set-up use:
 * groupType is the list being filtered ("iab" or "general", w's M0), configHolder the dialog once
 * shown.
 */
public class PurposeListFilterFragment extends w {
    public SheetDialog configHolder;
    public Context fragmentContext;
    public String groupType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // M0 is copied from groupType on every attach, so groupType must be set before the filter
        // is shown.
        M0 = groupType;
        fragmentContext = context;
    }
}
