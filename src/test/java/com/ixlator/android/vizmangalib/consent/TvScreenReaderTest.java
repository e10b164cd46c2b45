/*
 * Recreates a first start on a television with accessibility on and touch mode off, then works the
 * consent banner as a screen reader would. The UiModeManager and AccessibilityManager shadows and
 * the touch mode are set before the backend starts and the home screen launches, so the launch
 * already sees them. An accessibility click on the accept-all button of the dialog tagged
 * "OT_TV_CONTAINER", followed by Launcher.settle, must remove that dialog and leave status 1 for
 * group "C0004".
 */
package com.ixlator.android.vizmangalib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Consent on a TV with a screen reader on, from the app's first start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TvScreenReaderTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /** The screen reader's click on the banner's Allow All saves and closes as the centre key does. */
    @Test
    public void screenReaderClickOnBannerAllowAll() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Shadows.shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Launcher.startBackend();
        Activity activity = Launcher.launch();
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        // findFragmentByTag gives null when no fragment has the tag, so a missing banner fails at
        // the getDialog call below with a NullPointerException.
        DialogFragment container = (DialogFragment) fragments.findFragmentByTag("OT_TV_CONTAINER");

        View allowAll = container.getDialog().findViewById(R.id.btn_tv_banner_accept_all);
        // A View handles ACTION_CLICK only when it is clickable, performing its click and
        // returning true, so this assertion also requires the button to be clickable.
        assertTrue(allowAll.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        Launcher.settle(activity.getApplication());

        assertNull(fragments.findFragmentByTag("OT_TV_CONTAINER"));
        assertEquals(1, new OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0004"));
    }
}
