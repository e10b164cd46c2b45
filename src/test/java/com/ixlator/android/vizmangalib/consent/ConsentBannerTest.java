/*
 * Launches the app against a fresh backend with no consent saved and checks that the home screen
 * shows the consent banner dialog under the tag OT_BANNER, with nothing granted yet. Clicking
 * Accept All closes the banner. Afterwards both the app's consent use case and the SDK's saved
 * status report consent as given, so the test covers the path from the banner's button to the
 * app's own consent state.
 */
package com.ixlator.android.vizmangalib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConsentManagementUseCaseImpl;

/** Consent: on the first start the home screen shows the consent banner; Accept All applies consent. */
@RunWith(RobolectricTestRunner.class)
public class ConsentBannerTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void bannerOnStartAndAcceptAllGrantsConsent() throws Exception {
        Launcher.startBackend();
        Activity activity = Launcher.launch();
        assertTrue(activity instanceof HomeActivity);
        // The home screen's use case is cast to its implementation so the test can read
        // isAnalyticsGranted and consentState.
        ConsentManagementUseCaseImpl consent =
                (ConsentManagementUseCaseImpl) ((HomeActivity) activity).consentManagementUseCase;
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        DialogFragment banner = (DialogFragment) fragments.findFragmentByTag("OT_BANNER");
        assertNotNull(banner);
        assertTrue(banner.getDialog().isShowing());
        // Until the user chooses, nothing is granted.
        assertFalse(consent.isAnalyticsGranted());

        View acceptAll = banner.getDialog().findViewById(R.id.btn_accept_cookies);
        assertTrue(acceptAll.isShown());
        acceptAll.performClick();
        // Settling lets the click's work finish before the fragment and the consent are checked.
        Launcher.settle(activity.getApplication());

        // The banner's fragment is removed, not only hidden, so its tag no longer finds it.
        assertNull(fragments.findFragmentByTag("OT_BANNER"));
        assertTrue(consent.isAnalyticsGranted());
        assertTrue(consent.consentState.functional && consent.consentState.targeting);
        // A new SDK instance reads the saved status, and 1 is the value the tests expect for a
        // given group.
        assertEquals(1, new OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0004"));
    }
}
