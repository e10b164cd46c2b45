/*
 * Forwards D-pad focus between sections of the TV vendor list when a view gains focus. Depending
 * on type, focus goes to the first bottom button, back to the last focused list item, to the last
 * filter item, or to the last list row. The forwarding cases update the fragment's shared
 * focusOnList flag and focusTarget. The default case reads these to choose between redrawing the
 * list adapter and restoring list focus. Losing focus does nothing in any case.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

public final class FocusForwardingListener implements View.OnFocusChangeListener {
    // Selects which focus-forwarding behaviour this listener applies.
    public final int type;
    public final TvVendorListFragment fragment;

    public FocusForwardingListener(TvVendorListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TvVendorListFragment vendorListFragment = this.fragment;
        switch (type) {
            case 0:
                if (hasFocus) {
                    OTLogger.log(3, "TVVendorList", "Forwarding focus to bottom buttons from RV items.");
                    // focusOnList false together with focusTarget BUTTONS records that focus has
                    // moved to the bottom buttons; the default case tests exactly this pair.
                    vendorListFragment.focusOnList = false;
                    TvButtonLayout.requestFocusOnFirst(TvButtonLayout.buttons);
                    vendorListFragment.focusTarget = FocusTarget.BUTTONS;
                    return;
                }
                return;
            case 1:
                if (hasFocus) {
                    OTLogger.log(3, "TVVendorList", "Forwarding focus to last focused item, called from RV item section.");
                    vendorListFragment.focusOnList = true;
                    vendorListFragment.focusLastItem();
                    return;
                }
                return;
            case 2:
                if (hasFocus) {
                    OTLogger.log(3, "TVVendorList", "Forwarding focus to last focused item in filter section.");
                    vendorListFragment.focusLastFilterItem();
                    return;
                }
                return;
            case 3:
                if (hasFocus) {
                    OTLogger.log(3, "TVVendorList", "Forwarding focus to last RV item, called from details and subgroup list items.");
                    vendorListFragment.focusLastRvItem();
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    OTLogger.log(3, "TVVendorList", "Forwarding focus to last focused item, called from Button section.");
                    // If focus last went to the buttons, the active adapter is redrawn and focus
                    // is not moved. Otherwise focusOnList is set and focus returns to the last
                    // list item.
                    if (!vendorListFragment.focusOnList && vendorListFragment.focusTarget == FocusTarget.BUTTONS) {
                        // vendorListMode is compared case-insensitively; a value matching neither
                        // "iab" nor "google" refreshes nothing.
                        if ("iab".equalsIgnoreCase(vendorListFragment.vendorListMode)) {
                            RecyclerView.Adapter iabAdapter = vendorListFragment.iabAdapter;
                            if (iabAdapter != null) {
                                iabAdapter.notifyDataSetChanged();
                            }
                        }
                        if ("google".equalsIgnoreCase(vendorListFragment.vendorListMode)) {
                            RecyclerView.Adapter googleAdapter = vendorListFragment.googleAdapter;
                            if (googleAdapter != null) {
                                googleAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        vendorListFragment.focusOnList = true;
                        vendorListFragment.focusLastItem();
                    }
                    // Reset to OTHER on every focus gain here, so a second gain with no forwarding
                    // to the buttons in between takes the restore-list branch.
                    vendorListFragment.focusTarget = FocusTarget.OTHER;
                    return;
                }
                return;
        }
    }
}
