package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;

/** The TV SDK list (SdkListFragment) under the name the shared back-key handling uses: B0 is its back control. */
public class s extends SdkListFragment {
    public View B0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        B0 = sdkListBack;
    }
}
