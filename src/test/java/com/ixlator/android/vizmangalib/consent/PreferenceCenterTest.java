/*
 * Checks the phone preference center reached from the banner of a first start. The shared
 * openPreferenceCenter helper, also used by the list tests, clicks the banner's settings button
 * and returns the shown preference center. The test checks the four purpose groups and opens and
 * closes a group's details. It then sets the switches so every group but Targeting is on and
 * confirms. Finally it checks that both dialogs are gone and that the SDK and the app's consent
 * use case agree on the result.
 */
package com.ixlator.android.vizmangalib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConsentManagementUseCaseImpl;

/**
 * Consent screens on a phone, from the banner of a first start: the preference center
 * lists the configured purpose groups, a group's details open, and a purpose switched off and
 * confirmed is saved and applied by the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class PreferenceCenterTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /** Starts the app with no consent saved and opens the preference center from the banner. */
    static DialogFragment openPreferenceCenter(Activity activity) throws Exception {
        // The caller must have started the backend and launched the activity, and the banner
        // fragment must already be present, or the assertion below fails.
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        DialogFragment banner = (DialogFragment) fragments.findFragmentByTag("OT_BANNER");
        assertNotNull(banner);
        banner.getDialog().findViewById(R.id.cookies_setting_button).performClick();
        Launcher.settle(activity.getApplication());
        DialogFragment pc = (DialogFragment) fragments.findFragmentByTag("OT_PC");
        assertNotNull(pc);
        assertTrue(pc.getDialog().isShowing());
        return pc;
    }

    @Test
    public void purposeGroupsDetailsAndConfirm() throws Exception {
        Launcher.startBackend();
        Activity activity = Launcher.launch();
        ConsentManagementUseCaseImpl consent =
                (ConsentManagementUseCaseImpl) ((HomeActivity) activity).consentManagementUseCase;
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        DialogFragment pc = openPreferenceCenter(activity);
        Dialog dialog = pc.getDialog();
        View root = dialog.getWindow().getDecorView();
        for (String group : new String[]{"Strictly Necessary", "Performance", "Functional", "Targeting"}) {
            assertTrue(group, Launcher.shows(root, group));
        }

        // The details of "Performance" (the second row) open over the preference center.
        RecyclerView groups = dialog.findViewById(R.id.rv_purpose_groups);
        // Position 1 is Performance, the second row, and its show_more control opens the details.
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.show_more).performClick();
        Launcher.settle(activity.getApplication());
        DialogFragment details = (DialogFragment) fragments.findFragmentByTag("OT_PC_DETAILS");
        assertNotNull(details);
        View detailsRoot = details.getDialog().getWindow().getDecorView();
        assertTrue(Launcher.shows(detailsRoot, "Counts visits and measures how the app is used."));
        // back_to_pc closes the details, so the group switches below are clicked on the preference
        // center itself.
        details.getDialog().findViewById(R.id.back_to_pc).performClick();
        Launcher.settle(activity.getApplication());

        // Everything on but Targeting, then confirm.
        for (int row = 1; row < 4; row++) {
            // Rows 1 to 3 are Performance, Functional and Targeting; row 0, Strictly Necessary, is
            // skipped. The wanted state is row < 3, so rows 1 and 2 end on and row 3 ends off. A
            // switch is clicked only when its state differs, so the loop works from any starting
            // state.
            SwitchCompat toggle = groups.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.consent_switch);
            if (toggle.isChecked() != (row < 3)) {
                toggle.performClick();
            }
        }
        dialog.findViewById(R.id.btn_save_consent_preferences).performClick();
        Launcher.settle(activity.getApplication());

        assertNull(fragments.findFragmentByTag("OT_PC"));
        // Confirming removes the banner under the preference center as well.
        assertNull(fragments.findFragmentByTag("OT_BANNER"));
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        // After the choice the SDK reports 1 for C0002 and 0 for C0004, and the app's use case
        // follows with analytics and functional granted but targeting not.
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"));
        assertEquals(0, sdk.getConsentStatusForGroupId("C0004"));
        assertTrue(consent.isAnalyticsGranted());
        assertTrue(consent.consentState.functional);
        assertFalse(consent.consentState.targeting);
    }
}
