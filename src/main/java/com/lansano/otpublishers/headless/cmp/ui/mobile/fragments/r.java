package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.os.Bundle;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/** The IAB illustrations screen of a purpose group under the name the detail screens use. */
public class r extends IabIllustrationDetailsFragment {
    /** The consent part the screen reads and writes; handed on before the screen starts. */
    public OTPublishersHeadlessSDK C0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (C0 != null) {
            setOtPublishersSdk(C0);
        }
        super.onCreate(savedInstanceState);
    }
}
