/*
 * Tests the consent screens shown on a TV, with Robolectric set to the television UI mode and
 * touch mode off so that D-pad keys move focus as on a device. Before each test, startOnTv
 * launches the app and keeps the TV container dialog fragment that appears in place of the phone
 * banner. The tests then drive its dialogs with press, which focuses a view and sends a key, and
 * they read focus back with focused. Results are checked in two places: a new
 * OTPublishersHeadlessSDK for the saved group and vendor consent, and the app's
 * ConsentManagementUseCaseImpl for what the app applied.
 */
package com.ixlator.android.vizmangalib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.CmpDataManager;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvIllustrationDetailFragment;
import com.viz.wsj.android.R;

import java.util.Arrays;

import mangaserver.MangaServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ConsentManagementUseCaseImpl;

/**
 * Consent on a TV, from the app's first start in the television UI mode and driven with
 * the D-pad as on a TV (out of touch mode): the TV banner, the preference center with a group's
 * and an illustration's details, and the vendor and SDK lists with the purpose filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TvConsentTest {
    /**
     * The launched home screen; press settles its application after every key.
     */
    private Activity activity;
    /**
     * The home screen's manager, where the container, the sub-group details and the illustrations
     * are looked up.
     */
    private FragmentManager fragments;
    /**
     * The SDK and vendor list dialogs are added to this fragment's child manager.
     */
    private DialogFragment container;

    @Before
    public void startOnTv() throws Exception {
        UiModeManager uiMode = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        // The mode is set before launch, because the launch is when the container is checked in
        // place of the phone banner.
        Shadows.shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // Out of touch mode, requestFocus also works on views that can take focus only from keys,
        // and press relies on that.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Launcher.startBackend();
        activity = Launcher.launch();
        fragments = ((HomeActivity) activity).getSupportFragmentManager();
        container = (DialogFragment) fragments.findFragmentByTag("OT_TV_CONTAINER");
        assertNotNull(container);
        assertNull(fragments.findFragmentByTag("OT_BANNER"));
    }

    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /** Focuses a view and presses a D-pad or back key in its dialog. */
    private void press(Dialog dialog, View view, int keyCode) throws Exception {
        // A null view sends the key to whatever already has focus, as after a D-pad move.
        if (view != null) {
            // If the focus request fails, the test stops here instead of sending the key to the
            // wrong view.
            assertTrue(view.requestFocus());
        }
        // Both halves are sent because Android views perform the click for the centre key on key
        // up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Lets the dialogs that the key opens or closes settle before the caller checks them.
        Launcher.settle(activity.getApplication());
    }

    private static View focused(Dialog dialog) {
        // This is null when nothing in the dialog has focus.
        return dialog.getWindow().getDecorView().findFocus();
    }

    private ConsentManagementUseCaseImpl consent() {
        // The cast exposes the applied state that the tests read, such as consentState.
        return (ConsentManagementUseCaseImpl) ((HomeActivity) activity).consentManagementUseCase;
    }

    /** Opens the preference center with the banner's settings button. */
    private Dialog openPreferenceCenter() throws Exception {
        Dialog dialog = container.getDialog();
        press(dialog, dialog.findViewById(R.id.btn_tv_banner_manage_preferences), KeyEvent.KEYCODE_DPAD_CENTER);
        // The group list now shows in the same dialog, which means the preference center has
        // replaced the banner.
        assertNotNull(dialog.findViewById(R.id.tv_grp_list));
        return dialog;
    }

    private static View row(Dialog dialog, int list, int position) {
        RecyclerView rows = dialog.findViewById(list);
        // If the row at this position is not laid out, this throws a NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tvBannerAcceptAllSavesAndApplies() throws Exception {
        Dialog dialog = container.getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_tv_banner_manage_preferences).isShown());
        // On first start nothing is granted before the user makes a choice.
        assertFalse(consent().isAnalyticsGranted());

        press(dialog, dialog.findViewById(R.id.btn_tv_banner_accept_all), KeyEvent.KEYCODE_DPAD_CENTER);

        // Accepting all closes the whole container.
        assertNull(fragments.findFragmentByTag("OT_TV_CONTAINER"));
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        // Once a choice is saved the SDK no longer asks for the banner; C0004 reads 1 here and 0
        // after rejecting all.
        assertFalse(sdk.shouldShowBanner());
        assertEquals(1, sdk.getConsentStatusForGroupId("C0004"));
        // The app has applied the choice: analytics, functional and targeting are all on.
        assertTrue(consent().isAnalyticsGranted());
        assertTrue(consent().consentState.functional && consent().consentState.targeting);
    }

    @Test
    public void tvBannerRejectAllSavesAndApplies() throws Exception {
        Dialog dialog = container.getDialog();
        press(dialog, dialog.findViewById(R.id.btn_tv_banner_reject_all), KeyEvent.KEYCODE_DPAD_CENTER);

        assertNull(fragments.findFragmentByTag("OT_TV_CONTAINER"));
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        assertFalse(sdk.shouldShowBanner());
        assertEquals(0, sdk.getConsentStatusForGroupId("C0004"));
        // Rejecting all leaves analytics off.
        assertFalse(consent().isAnalyticsGranted());
    }

    @Test
    public void preferenceCenterGroupAndIllustrationDetailsWithDpad() throws Exception {
        Dialog pc = openPreferenceCenter();
        View root = pc.getWindow().getDecorView();
        for (String group : new String[]{"Strictly Necessary", "Performance", "Functional", "Targeting"}) {
            // The group name is the failure message, so a failure names the missing group.
            assertTrue(group, Launcher.shows(root, group));
        }
        // "Performance" (after the center's and the vendors' rows and "Strictly Necessary"):
        // right moves into its details, left back to the list.
        View performance = row(pc, R.id.tv_grp_list, 3);
        press(pc, performance, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Focus lands on the group's consent card in the details pane.
        assertEquals(R.id.tv_purpose_consent_card, focused(pc).getId());
        assertTrue(Launcher.shows(root, "Counts visits and measures how the app is used."));
        press(pc, null, KeyEvent.KEYCODE_DPAD_LEFT);
        // Left returns focus to row 3 itself, not to the top of the list.
        assertTrue(row(pc, R.id.tv_grp_list, 3).isFocused());

        // Its sub-group's details open with the centre key; the centre key switches its consent.
        press(pc, row(pc, R.id.tv_purpose_subgroup_list, 0), KeyEvent.KEYCODE_DPAD_CENTER);
        // The sub-group details are added to the home screen's manager, not to the container's.
        DialogFragment details = (DialogFragment) fragments.findFragmentByTag("OT_TV_SUBGROUP_DETAILS");
        Dialog detailsDialog = details.getDialog();
        assertTrue(Launcher.shows(detailsDialog.getWindow().getDecorView(), "Counts which screens are opened and for how long."));
        CompoundButton subgroupConsent = detailsDialog.findViewById(R.id.tv_consent_cb);
        // The sub-group starts without consent, and the centre key on its card switches it on.
        assertFalse(subgroupConsent.isChecked());
        press(detailsDialog, detailsDialog.findViewById(R.id.tv_sg_card_on), KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(subgroupConsent.isChecked());

        // The illustrations open from the details and close with back, as do the details.
        press(detailsDialog, detailsDialog.findViewById(R.id.list_of_policy_link_tv), KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment illustrations = (DialogFragment) fragments.findFragmentByTag("");
        // The type check makes sure the dialog found is the illustration detail and not some other
        // fragment.
        assertTrue(illustrations instanceof TvIllustrationDetailFragment);
        assertTrue(Launcher.shows(illustrations.getDialog().getWindow().getDecorView(),
                "The app counts how often a reader opens a chapter."));
        // Back closes only the illustrations and leaves the details open.
        press(illustrations.getDialog(), null, KeyEvent.KEYCODE_BACK);
        assertNull(fragments.findFragmentByTag(""));
        // Their back controls close them too (ClickHandler2 kinds 16 and 14).
        press(detailsDialog, detailsDialog.findViewById(R.id.list_of_policy_link_tv), KeyEvent.KEYCODE_DPAD_CENTER);
        ((DialogFragment) fragments.findFragmentByTag("")).getDialog().findViewById(R.id.tv_illustration_sub_grp_back).performClick();
        // A plain performClick skips press, so the app is settled here by hand.
        Launcher.settle(activity.getApplication());
        assertNull(fragments.findFragmentByTag(""));
        detailsDialog.findViewById(R.id.tv_sub_grp_back).performClick();
        Launcher.settle(activity.getApplication());
        assertNull(fragments.findFragmentByTag("OT_TV_SUBGROUP_DETAILS"));
        // With the details closed, the preference center's dialog shows "Active".
        assertTrue(Launcher.shows(root, "Active"));

        // Confirm saves the sub-group's consent with its parent's; the app applies it.
        press(pc, pc.findViewById(R.id.tv_btn_confirm), KeyEvent.KEYCODE_DPAD_CENTER);
        // Confirm closes the container as well as saving.
        assertNull(fragments.findFragmentByTag("OT_TV_CONTAINER"));
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        // C0005 and C0002 read 1, while C0004, which was never touched, stays 0; the app then
        // grants analytics but not targeting.
        assertEquals(1, sdk.getConsentStatusForGroupId("C0005"));
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"));
        assertEquals(0, sdk.getConsentStatusForGroupId("C0004"));
        assertTrue(consent().isAnalyticsGranted());
        assertFalse(consent().consentState.targeting);
    }

    @Test
    public void sdkAndVendorListsWithPurposeFilter() throws Exception {
        Dialog pc = openPreferenceCenter();
        // The SDK and vendor lists are looked up in the container's child manager.
        FragmentManager lists = container.getChildFragmentManager();
        // The SDK list of "Performance", from the link in its details.
        press(pc, row(pc, R.id.tv_grp_list, 3), KeyEvent.KEYCODE_DPAD_RIGHT);
        // This link is in the Performance details, which the right key has just opened.
        press(pc, pc.findViewById(R.id.tv_purpose_sdk_list_link), KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment sdkList = (DialogFragment) lists.findFragmentByTag("OT_SDK_LIST");
        Dialog sdkDialog = sdkList.getDialog();
        View sdkRoot = sdkDialog.getWindow().getDecorView();
        // Only the group's SDK is listed: "Analytics" shows and "Preferences" does not.
        assertTrue(Launcher.shows(sdkRoot, "Analytics"));
        assertFalse(Launcher.shows(sdkRoot, "Preferences"));

        // The purpose filter starts on the group's purposes; "Functional" instead lists its SDK.
        press(sdkDialog, sdkDialog.findViewById(R.id.ot_sdk_tv_filter), KeyEvent.KEYCODE_DPAD_CENTER);
        // The filter is a child of the SDK list fragment, not of the container.
        Dialog filter = ((DialogFragment) sdkList.getChildFragmentManager().findFragmentByTag("OT_VENDOR_FILTER")).getDialog();
        assertTrue(Launcher.shows(filter.getWindow().getDecorView(), "Targeting"));
        // Positions 1 to 3 are pressed one after another; after apply the list shows "Preferences"
        // and no longer "Analytics".
        for (int position = 1; position <= 3; position++) {
            press(filter, row(filter, R.id.ot_tv_filter_list, position), KeyEvent.KEYCODE_DPAD_CENTER);
        }
        press(filter, filter.findViewById(R.id.ot_tv_filter_apply), KeyEvent.KEYCODE_DPAD_CENTER);
        // Applying closes the filter dialog.
        assertNull(sdkList.getChildFragmentManager().findFragmentByTag("OT_VENDOR_FILTER"));
        assertTrue(Launcher.shows(sdkRoot, "Preferences"));
        assertFalse(Launcher.shows(sdkRoot, "Analytics"));
        // Back closes the SDK list and returns to the preference center.
        press(sdkDialog, null, KeyEvent.KEYCODE_BACK);
        assertNull(lists.findFragmentByTag("OT_SDK_LIST"));

        // The vendor list, from the "List of vendors" row's link, closes with back.
        press(pc, row(pc, R.id.tv_grp_list, 1), KeyEvent.KEYCODE_DPAD_RIGHT);
        // Right on the vendors row focuses its link, so the next centre key, sent with a null
        // view, presses that link.
        assertEquals(R.id.tv_purpose_iab_vendors_link, focused(pc).getId());
        press(pc, null, KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment vendorList = (DialogFragment) lists.findFragmentByTag("OT_VENDOR_LIST");
        assertTrue(vendorList.getDialog().isShowing());
        press(vendorList.getDialog(), null, KeyEvent.KEYCODE_BACK);
        assertNull(lists.findFragmentByTag("OT_VENDOR_LIST"));

        // The SDKs listed for a purpose take in those of its sub-groups.
        JSONArray groups = new JSONArray("[{\"groupId\": \"C0002\", \"firstPartyCookies\": [{\"sdkId\": \"a\"}],"
                + " \"children\": [{\"groupId\": \"C0005\", \"firstPartyCookies\": [{\"sdkId\": \"b\"}]}]}]");
        // Asking for C0002 gives 2 SDKs: its own "a" plus "b" from its child C0005.
        assertEquals(2, CmpDataManager.getSdkList(groups, Arrays.asList("C0002")).length());
    }

    @Test
    public void iabVendorListDetailsSwitchAndFilter() throws Exception {
        Dialog pc = openPreferenceCenter();
        FragmentManager lists = container.getChildFragmentManager();
        // This is the same route as above, from the vendors row's link to the vendor list.
        press(pc, row(pc, R.id.tv_grp_list, 1), KeyEvent.KEYCODE_DPAD_RIGHT);
        press(pc, null, KeyEvent.KEYCODE_DPAD_CENTER);
        Dialog vendors = ((DialogFragment) lists.findFragmentByTag("OT_VENDOR_LIST")).getDialog();
        View root = vendors.getWindow().getDecorView();
        assertTrue(Launcher.shows(root, "Northwind Measurement"));
        assertTrue(Launcher.shows(root, "Tailspin Ad Exchange"));

        // Right moves from the first vendor into its details; the centre key gives its consent.
        press(vendors, row(vendors, R.id.tv_vendors_list, 0), KeyEvent.KEYCODE_DPAD_RIGHT);
        // Right on the first vendor focuses its consent card, which the centre key then checks.
        assertEquals(R.id.tv_vd_card_consent, focused(vendors).getId());
        // A second box shows beside the consent box.
        assertTrue(vendors.findViewById(R.id.tv_vd_li_cb).isShown());
        CompoundButton vendorConsent = vendors.findViewById(R.id.tv_vd_consent_cb);
        assertFalse(vendorConsent.isChecked());
        press(vendors, null, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(vendorConsent.isChecked());

        // The vendor's storage disclosures: right on one goes on to the buttons, left back to the list.
        assertTrue(Launcher.shows(root, "nw_visit"));
        assertTrue(Launcher.shows(root, "Measurement of visits"));
        // Row 0 is the vendor's first storage disclosure.
        View disclosure = row(vendors, R.id.tv_vd_disclosure_rv, 0);
        press(vendors, disclosure, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Right from a disclosure skips straight to the confirm button.
        assertEquals(R.id.tv_btn_vl_confirm, focused(vendors).getId());
        press(vendors, disclosure, KeyEvent.KEYCODE_DPAD_LEFT);
        // assertSame checks that left returns to the exact first vendor row, not just to some view
        // with the same id.
        assertSame(row(vendors, R.id.tv_vendors_list, 0), focused(vendors));

        // The purpose filter keeps the vendors of the purpose picked.
        press(vendors, vendors.findViewById(R.id.ot_tv_vl_filter), KeyEvent.KEYCODE_DPAD_CENTER);
        // This filter is a child of the vendor list fragment, tagged differently from the SDK
        // list's filter.
        Dialog filter = ((DialogFragment) ((DialogFragment) lists.findFragmentByTag("OT_VENDOR_LIST"))
                .getChildFragmentManager().findFragmentByTag("OT_VL_FILTER")).getDialog();
        assertTrue(Launcher.shows(filter.getWindow().getDecorView(), "Use limited data to select advertising"));
        // Picking row 0 and applying keeps "Northwind Measurement" and drops "Tailspin Ad
        // Exchange".
        press(filter, row(filter, R.id.ot_tv_filter_list, 0), KeyEvent.KEYCODE_DPAD_CENTER);
        press(filter, filter.findViewById(R.id.ot_tv_filter_apply), KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(Launcher.shows(root, "Northwind Measurement"));
        assertFalse(Launcher.shows(root, "Tailspin Ad Exchange"));

        // Confirm saves the vendor's consent.
        press(vendors, vendors.findViewById(R.id.tv_btn_vl_confirm), KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(lists.findFragmentByTag("OT_VENDOR_LIST"));
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        // The vendor switched on reads 1 under key 101; the untouched one reads 0 under key 102.
        assertEquals(1, sdk.getVendorListUI("iab").getJSONObject("101").getInt("consent"));
        assertEquals(0, sdk.getVendorListUI("iab").getJSONObject("102").getInt("consent"));
    }
}
