package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.os.Bundle;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/**
 * The SDK list under the name the purpose detail screen uses: y0 is the consent part it works on,
 * z0 what the app set for the consent screens.
 */
public class b0 extends SdkListFilterFragment {
    public OTPublishersHeadlessSDK y0;
    public OTConfiguration z0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (y0 != null) {
            sdk = y0;
        }
        super.onCreate(savedInstanceState);
    }

    /** Closes the list (close). */
    public final void a() {
        close();
    }
}
