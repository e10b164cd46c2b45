package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the vendor list's main layout (R.id.main_layout of fragment_ot_vendors_list).
 */
public final class VendorsListLayoutBinding extends g {
    public final TextView pageTitle;
    public final SwitchCompat allConsentToggle;
    public final ImageView backFromVendorlist;
    public final ImageView filterVendors;
    public final RelativeLayout footerLayout;
    public final RecyclerView rvVendorsList;
    public final SearchView searchVendor;
    public final TabLayout tabLayout;
    public final TextView vendorAllowAllTitle;
    public final Button vendorsConfirmChoicesBtn;
    public final RelativeLayout mainLayout;
    public final View view3;
    /*
     * The same views under the names VendorsListHandler uses: the title, the switch for all, the
     * back arrow, the filter icon, the footer, the list, the search field, the tabs, the switch's
     * title (the header text), the confirm button, the header (main layout) and the bar above the
     * list; anchor and filterButton as the filter's listener reads the filter icon.
     */
    public final TextView titleText;
    public final SwitchCompat consentSwitch;
    public final ImageView backButton;
    public final ImageView filterIcon;
    public final RelativeLayout footerContainer;
    public final RecyclerView vendorsRecyclerView;
    public final SearchView searchView;
    public final TextView headerText;
    public final Button confirmButton;
    public final RelativeLayout headerContainer;
    public final View bottomBar;
    public final VendorsListLayoutBinding anchor;
    public final ImageView filterButton;

    /**
     * Takes views that were already found and checks none for null, so a null argument stays null
     * in both its field and its alias.
     */
    public VendorsListLayoutBinding(TextView pageTitle, SwitchCompat allConsentToggle, ImageView backFromVendorlist,
                                    ImageView filterVendors, RelativeLayout footerLayout, RecyclerView rvVendorsList,
                                    SearchView searchVendor, TabLayout tabLayout, TextView vendorAllowAllTitle,
                                    Button vendorsConfirmChoicesBtn, RelativeLayout mainLayout, View view3) {
        // The base class keeps the allow-all switch as its field b, so it is the same object as
        // allConsentToggle and consentSwitch.
        super(allConsentToggle);
        this.pageTitle = pageTitle;
        this.allConsentToggle = allConsentToggle;
        this.backFromVendorlist = backFromVendorlist;
        this.filterVendors = filterVendors;
        this.footerLayout = footerLayout;
        this.rvVendorsList = rvVendorsList;
        this.searchVendor = searchVendor;
        this.tabLayout = tabLayout;
        this.vendorAllowAllTitle = vendorAllowAllTitle;
        this.vendorsConfirmChoicesBtn = vendorsConfirmChoicesBtn;
        this.mainLayout = mainLayout;
        this.view3 = view3;
        // Each alias below is the same view object as its field above. tabLayout has no alias, and
        // filterIcon and filterButton are both filterVendors.
        this.titleText = pageTitle;
        this.consentSwitch = allConsentToggle;
        this.backButton = backFromVendorlist;
        this.filterIcon = filterVendors;
        this.footerContainer = footerLayout;
        this.vendorsRecyclerView = rvVendorsList;
        this.searchView = searchVendor;
        this.headerText = vendorAllowAllTitle;
        this.confirmButton = vendorsConfirmChoicesBtn;
        this.headerContainer = mainLayout;
        this.bottomBar = view3;
        // anchor refers to this binding itself and is set while the constructor still runs, so
        // anchor.anchor == this.
        this.anchor = this;
        this.filterButton = filterVendors;
    }
}
