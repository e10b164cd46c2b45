/*
 * Handles filter selections for a vendor list fragment, with all state kept in the fragment's
 * lazily provided VendorListViewModel. clearFilter refreshes the list after resetting the query.
 * onSelectionChanged stores the selection map for whichever vendor list is active and refreshes
 * that list. It then updates the fragment's filter indicator and rebuilds the filter button's
 * accessibility description from the filterStyle text fields in the view model's colorData.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;

import java.util.HashMap;

import kotlin.Lazy;
import unnamed.SelectionCallbacks;

public final class FilterSelectionListener implements SelectionCallbacks {
    /**
     * Supplies the VendorListViewModel that both callbacks read and write, and the header binding
     * whose filter button gets the new description.
     */
    public final VendorsListFragment fragment;

    public FilterSelectionListener(VendorsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the search query to empty before refreshing, so the vendor list is rebuilt without
     * that selection.
     */
    @Override
    public void clearFilter() {
        UiHelper uiHelper = VendorsListFragment.uiHelper;
        VendorListViewModel vendorListViewModel = (VendorListViewModel) this.fragment.vendorListViewModel.getValue();
        vendorListViewModel.searchQuery = "";

        vendorListViewModel.refreshVendorList();
    }

    /**
     * The map replaces the stored selection wholesale. The list is refreshed before the filter
     * state and the description are updated.
     */
    public void onSelectionChanged(HashMap selectedMap) {
        UiHelper uiHelper = VendorsListFragment.uiHelper;
        VendorsListFragment fragment = this.fragment;
        Lazy vendorListViewModel = fragment.vendorListViewModel;
        VendorListViewModel vViewModel = ((VendorListViewModel) vendorListViewModel.getValue());
        // isIabSelected decides which LiveData gets the map, so IAB and general vendors keep
        // separate selections.
        if (vViewModel.isIabSelected()) {
            vViewModel.iabVendorsData.setValue(selectedMap);
        } else {
            vViewModel.generalVendorsData.setValue(selectedMap);
        }
        vViewModel.refreshVendorList();
        // A non-empty map marks the filter as active. An empty map, for example after every item
        // is deselected, marks it inactive.
        fragment.updateFilterState(!selectedMap.isEmpty(), (VendorListData) CommonUtils.unwrap(((VendorListViewModel) vendorListViewModel.getValue()).colorData));

        String filterText = "";
        String fontFamilyResult = null;

        String descriptionText;
        // The first part of the description is filterStyle.fontKey when nothing is selected and
        // filterStyle.fontSize when something is. A missing colorData, uiText or filterStyle
        // leaves it null, and a present style with a null field gives "".
        if (selectedMap.isEmpty()) {
            VendorListData d = (VendorListData) ((VendorListViewModel) vendorListViewModel.getValue()).colorData.getValue();
            if (d == null) {
                descriptionText = null;
            } else {
                VendorListUiText uiText = d.uiText;
                if (uiText == null) {
                    descriptionText = null;
                } else {
                    TextStyleProperty filterStyle = uiText.filterStyle;
                    if (filterStyle == null) {
                        descriptionText = null;
                    } else {
                        descriptionText = filterStyle.fontKey;
                        if (descriptionText == null) { descriptionText = ""; }
                    }
                }
            }
        } else {
            VendorListData d = (VendorListData) ((VendorListViewModel) vendorListViewModel.getValue()).colorData.getValue();
            if (d == null) {
                descriptionText = null;
            } else {
                VendorListUiText uiText = d.uiText;
                if (uiText == null) {
                    descriptionText = null;
                } else {
                    TextStyleProperty filterStyle = uiText.filterStyle;
                    if (filterStyle == null) {
                        descriptionText = null;
                    } else {
                        descriptionText = filterStyle.fontSize;
                        if (descriptionText == null) { descriptionText = ""; }
                    }
                }
            }
        }

        View filterButton = fragment.getHeaderBinding().anchor.filterButton;

        // fontFamilyResult becomes "" through filterText only when filterStyle exists but
        // fontFamily is null. It stays null when colorData, uiText or filterStyle is missing.
        VendorListData d = (VendorListData) ((VendorListViewModel) vendorListViewModel.getValue()).colorData.getValue();
        if (d != null) {
            VendorListUiText uiText = d.uiText;
            if (uiText != null) {
                TextStyleProperty filterStyle = uiText.filterStyle;
                if (filterStyle != null) {
                    String fontFamily = filterStyle.fontFamily;
                    fontFamilyResult = fontFamily != null ? fontFamily : filterText;
                }
            }
        }
        // The two parts are joined with one space, so "X" and "Y" give "X Y". Java string
        // concatenation writes a null part as the text null.
        filterButton.setContentDescription(descriptionText + " " + fontFamilyResult);
    }
}
