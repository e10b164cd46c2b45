/*
 * Handles accessibility clicks on the TV vendor list filter screen's buttons; by type they apply
 * the selected filters, clear them, or close the screen. Applying passes selectedFilters to the
 * fragment's listener and then dismisses. Clearing empties the adapter state and the selected
 * list, sets filtersCleared, and announces a label through UiHelper.setLabel. Only type 2
 * advertises the click action in its node info. Non-click actions go to the base delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;

import androidx.fragment.app.FragmentActivity;
import unnamed.Checks;
import androidx.recyclerview.widget.RecyclerView;

public final class ListAccessibilityDelegate extends View.AccessibilityDelegate {
    // 0 applies the filters, 1 clears them, any other value closes the filter screen.
    public final int type;
    public final TvVendorListFilterFragment fragment;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Only type 2 adds ACTION_CLICK; every other value keeps the default node info, though any
        // value other than 0 or 1 still dismisses on click.
        switch (type) {
            case 2:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean handled = true;
        TvVendorListFilterFragment tvVendorListFilterFragment = this.fragment;
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    ButtonUiProperties uiProperty = TvVendorListFilterFragment.uiProperty;
                    // filtersCleared is set false on apply and true on clear, so it shows which of
                    // the two ran last.
                    tvVendorListFilterFragment.filtersCleared = false;
                    ArrayList selectedFilters = tvVendorListFilterFragment.selectedFilters;
                    // With null selectedFilters or no listener, nothing is passed on, but the
                    // screen is still dismissed.
                    if (selectedFilters != null) {
                        SdkListFragment sdkListFragment = tvVendorListFilterFragment.listener;
                        if (sdkListFragment != null) {
                            sdkListFragment.updatePurposes(selectedFilters);
                        }
                    }
                    tvVendorListFilterFragment.dismiss();
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 1:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    ButtonUiProperties uiProperty = TvVendorListFilterFragment.uiProperty;
                    MultiTypeListAdapter adapter = tvVendorListFilterFragment.filterAdapter;
                    if (adapter != null) {
                        // A new empty list replaces the adapter's state, then notifyDataSetChanged
                        // redraws the rows from it; a null adapter skips both steps.
                        adapter.state = new ArrayList<>();
                    }
                    RecyclerView.Adapter adapterToRefresh = tvVendorListFilterFragment.filterAdapter;
                    if (adapterToRefresh != null) {
                        adapterToRefresh.notifyDataSetChanged();
                    }
                    tvVendorListFilterFragment.selectedFilters = new ArrayList<>();
                    tvVendorListFilterFragment.filtersCleared = true;
                    FragmentActivity bannerConfig = tvVendorListFilterFragment.hostContext;
                    if (bannerConfig != null) {
                        ButtonUiProperties labelProperty = TvVendorListFilterFragment.uiProperty;
                        // A missing uiProperty or announcement falls back to an empty string, so
                        // setLabel never receives null when the activity is set.
                        String label = labelProperty != null ? labelProperty.clearButtonAnnouncement : null;
                        if (label == null) {
                            label = "";
                        }
                        UiHelper.setLabel(bannerConfig, label);
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            default:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    tvVendorListFilterFragment.dismiss();
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
        }
    }

    public ListAccessibilityDelegate(TvVendorListFilterFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
}
