package com.lansano.otpublishers.headless.cmp.api;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PreferenceCenterTvFragment;

/**
 * Builds the TV preference center once the consent data it waited for is fetched; when the fetch
 * fails the preference center closes (back, action 23), as it has nothing to show.
 */
public final class PcDataCallback implements OTCallback {
    public final PreferenceCenterTvFragment fragment;
    public final View view;

    public PcDataCallback(PreferenceCenterTvFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(OTResponse response) {
        // The answer may arrive after the fragment has left its activity; nothing is built for a
        // fragment that is no longer added.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.populateContent(view);
    }

    @Override
    public void onFailure(OTResponse response) {
        // Logged before the added check, so the failure is recorded even when the fragment is
        // gone.
        OTLogger.log(6, "TVPreferenceCenter", "OTCMPPCTVFragment: consent data fetch failed: " + response.responseMessage);
        if (!fragment.isAdded()) {
            return;
        }
        // The spinner is hidden before the screen closes. Without a listener the screen stays open
        // with nothing shown.
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.eventListener != null) {
            fragment.eventListener.onAction(23);
        }
    }
}
