/*
 * Opens the preference center from a first start's banner on a phone-sized screen and drives its
 * vendor and SDK lists. The vendor test walks one dialog through its tabs, the switch for all, the
 * search, a row's switch, the purpose filter, a vendor's details and the back key. After each step
 * it checks the rows shown and the consent the SDK reports for each vendor. Every step starts from
 * the state the previous one left, so reordering the steps changes the expected counts and
 * consents. The SDK test only checks that the SDK list names the four configured SDKs.
 */
package com.ixlator.android.vizmangalib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.CmpTabFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;
import com.viz.wsj.android.R;

import java.util.Iterator;

import mangaserver.MangaServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lists behind the preference center on a phone, from the banner of a first start:
 * the vendor list lists the configured vendors, its switch for all sets them all, its search
 * narrows them, a row's switch sets its vendor, its tabs switch between IAB and general vendors,
 * its purpose filter keeps
 * the vendors of the picked purpose and a vendor's details open; the SDK list lists the SDKs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class ConsentListsTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void vendorListSearchFilterAndDetails() throws Exception {
        Launcher.startBackend();
        Activity activity = Launcher.launch();
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        // openPreferenceCenter asserts the banner and the preference center along the way, so a
        // failure there stops the test before the lists are reached.
        DialogFragment pc = PreferenceCenterTest.openPreferenceCenter(activity);
        pc.getDialog().findViewById(R.id.vendors_list_link).performClick();
        Launcher.settle(activity.getApplication());

        DialogFragment vendors = (DialogFragment) fragments.findFragmentByTag("OT_VENDOR_LIST");
        assertNotNull(vendors);
        // Text checks search the dialog's whole window, not only the list.
        View root = vendors.getDialog().getWindow().getDecorView();
        // The list opens on the IAB vendors; the general vendors' tab lists the others.
        assertTrue(Launcher.shows(root, "Northwind Measurement"));
        TabLayout tabs = vendors.getDialog().findViewById(R.id.tab_layout);
        // The last tab is the general vendors' tab and the first is the IAB tab, as the later
        // check of filterTypeData shows.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Launcher.settle(activity.getApplication());
        assertTrue(Launcher.shows(root, "Example Analytics Ltd"));
        assertTrue(Launcher.shows(root, "Example Ads Inc"));

        // The switch for all vendors gives, then refuses, every vendor of the shown list at once.
        CmpTabFragment vendorList = (CmpTabFragment) vendors;
        SwitchCompat all = vendorList.binding.vendorsListLayout.allConsentToggle;
        // Two clicks: the first sets every vendor to the switch's new state and the second to the
        // opposite, so both directions are checked whatever state the switch started in.
        for (int click = 0; click < 2; click++) {
            boolean allow = !all.isChecked();
            all.performClick();
            Launcher.settle(activity.getApplication());
            // The vendors are read back from the SDK for the tab the view model currently filters
            // on, so the check follows whichever tab is shown.
            String tab = (String) ((VendorListViewModel) vendorList.viewModelLazy.getValue()).filterTypeData.getValue();
            JSONObject shown = vendorList.sdk.getVendorListUI(tab);
            for (Iterator<String> ids = shown.keys(); ids.hasNext(); ) {
                // In the SDK's vendor JSON, 1 is given and 0 is refused.
                assertEquals(allow ? 1 : 0, shown.getJSONObject(ids.next()).getInt("consent"));
            }
        }

        // The search narrows the list to the matching vendor; cleared, both show again.
        SearchView search = vendors.getDialog().findViewById(R.id.search_vendor);
        // The query "Ads" matches only Example Ads Inc among the general vendors, so one row
        // remains; the empty query brings back both.
        search.setQuery("Ads", false);
        Launcher.settle(activity.getApplication());
        assertEquals(1, vendorRows(vendors));
        assertTrue(Launcher.shows(root, "Example Ads Inc"));
        search.setQuery("", false);
        Launcher.settle(activity.getApplication());
        assertEquals(2, vendorRows(vendors));

        // A row's switch gives or refuses that vendor alone.
        RecyclerView rows = vendors.getDialog().findViewById(R.id.rv_vendors_list);
        View firstRow = rows.getChildAt(0);
        SwitchCompat rowSwitch = firstRow.findViewById(R.id.switchButton);
        // The expected state is the opposite of the switch's state before the click.
        boolean rowGiven = !rowSwitch.isChecked();
        rowSwitch.performClick();
        Launcher.settle(activity.getApplication());
        // The row is matched to its vendor by the name it shows, because the SDK's JSON is keyed
        // by vendor id.
        String rowName = ((TextView) firstRow.findViewById(R.id.vendor_name)).getText().toString();
        JSONObject general = vendorList.sdk.getVendorListUI("general");
        // Vendors with other names are skipped, so if no name matches, nothing is asserted in this
        // loop.
        for (Iterator<String> ids = general.keys(); ids.hasNext(); ) {
            JSONObject vendor = general.getJSONObject(ids.next());
            if (rowName.equals(vendor.optString("name"))) {
                assertEquals(rowGiven ? 1 : 0, vendor.getInt("consent"));
            }
        }

        // The IAB tab shows the two IAB vendors; the general tab its own again.
        tabs.getTabAt(0).select();
        Launcher.settle(activity.getApplication());
        assertEquals("iab", ((VendorListViewModel) vendorList.viewModelLazy.getValue()).filterTypeData.getValue());
        // Both tabs list two vendors in the test data, so the count alone does not tell them
        // apart; the filterTypeData check does.
        assertEquals(2, vendorRows(vendors));
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Launcher.settle(activity.getApplication());
        assertEquals(2, vendorRows(vendors));

        // The purpose filter lists the purposes that have vendors; picking Performance keeps its vendor.
        vendors.getDialog().findViewById(R.id.filter_vendors).performClick();
        Launcher.settle(activity.getApplication());
        DialogFragment filter = (DialogFragment) fragments.findFragmentByTag("OT_VENDOR_FILTER");
        assertNotNull(filter);
        RecyclerView purposes = filter.getDialog().findViewById(R.id.filter_list);
        // Two purposes are listed, because only the purposes that have vendors appear.
        assertEquals(2, purposes.getAdapter().getItemCount());
        View performance = null;
        // Only the rows currently laid out as children are searched, and the test relies on
        // Performance being among them.
        for (int row = 0; row < purposes.getChildCount(); row++) {
            View item = purposes.getChildAt(row);
            if (Launcher.shows(item, "Performance")) {
                performance = item;
            }
        }
        assertNotNull(performance);
        performance.findViewById(R.id.purpose_select).performClick();
        // The purpose is picked and applied before settling, and the filter then leaves only
        // Example Analytics Ltd.
        filter.getDialog().findViewById(R.id.btn_apply_filter).performClick();
        Launcher.settle(activity.getApplication());
        assertEquals(1, vendorRows(vendors));
        assertTrue(Launcher.shows(root, "Example Analytics Ltd"));

        // A vendor's details open with its description.
        RecyclerView list = vendors.getDialog().findViewById(R.id.rv_vendors_list);
        // After the filter the first row is that remaining vendor, so its details are the ones
        // opened.
        list.getChildAt(0).findViewById(R.id.vl_items).performClick();
        Launcher.settle(activity.getApplication());
        DialogFragment details = (DialogFragment) fragments.findFragmentByTag("OT_GENERAL_VENDOR_DETAILS");
        assertNotNull(details);
        assertTrue(Launcher.shows(details.getDialog().getWindow().getDecorView(), "Usage statistics."));
        // Its consent switch changes the vendor's consent (ClickHandler2 kind 13).
        SwitchCompat vendorConsent = details.getDialog().findViewById(R.id.vd_consent_toggle);
        boolean given = !vendorConsent.isChecked();
        // There is no settle here: the consent check right after expects the switch to take effect
        // at once.
        vendorConsent.performClick();
        // The details fragment's L0 is used as the vendor's key in the general list's JSON.
        String id = ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.n) details).L0;
        assertEquals(given ? 1 : 0, vendorList.sdk.getVendorListUI("general").getJSONObject(id).getInt("consent"));

        // Back closes the list (its dialog's set-up and back key, screen 11 of DialogShowListener).
        vendors.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        vendors.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Launcher.settle(activity.getApplication());
        assertNull(fragments.findFragmentByTag("OT_VENDOR_LIST"));
    }

    /** The vendors' rows, without the list's last row (its footer). */
    private static int vendorRows(DialogFragment vendors) {
        // Uses the adapter's item count rather than the laid-out children, so rows scrolled off
        // screen are counted too.
        RecyclerView list = vendors.getDialog().findViewById(R.id.rv_vendors_list);
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void sdkListListsTheSdks() throws Exception {
        Launcher.startBackend();
        Activity activity = Launcher.launch();
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        DialogFragment pc = PreferenceCenterTest.openPreferenceCenter(activity);
        pc.getDialog().findViewById(R.id.sdk_list_link).performClick();
        Launcher.settle(activity.getApplication());

        DialogFragment sdkList = (DialogFragment) fragments.findFragmentByTag("OT_SDK_LIST");
        assertNotNull(sdkList);
        View root = sdkList.getDialog().getWindow().getDecorView();
        for (String sdk : new String[]{"Session", "Analytics", "Preferences", "Attribution"}) {
            // The SDK's name is the assertion message, so a failure says which one is missing.
            assertTrue(sdk, Launcher.shows(root, sdk));
        }
    }
}
