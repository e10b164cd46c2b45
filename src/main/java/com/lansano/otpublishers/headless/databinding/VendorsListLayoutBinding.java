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

    public VendorsListLayoutBinding(TextView pageTitle, SwitchCompat allConsentToggle, ImageView backFromVendorlist,
                                    ImageView filterVendors, RelativeLayout footerLayout, RecyclerView rvVendorsList,
                                    SearchView searchVendor, TabLayout tabLayout, TextView vendorAllowAllTitle,
                                    Button vendorsConfirmChoicesBtn, RelativeLayout mainLayout, View view3) {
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
    }
}
