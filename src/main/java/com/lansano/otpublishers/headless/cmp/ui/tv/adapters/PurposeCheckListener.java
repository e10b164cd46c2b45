/*
 * Keeps a map of selected purpose ids to purpose names in step with one purpose row's checkbox.
 * Each change edits the adapter's state map in place and then hands that same map to the filter
 * fragment, so the adapter and the fragment share one selection map rather than separate copies.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment2;

import java.util.HashMap;
import java.util.Objects;

public final class PurposeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PurposeFilterItemHolder holder;
    public final MultiTypeListAdapter purposesAdapter;

    public final String purposeId;
    public final String purposeName;

    public PurposeCheckListener(PurposeFilterItemHolder purposeFilterItemHolder, MultiTypeListAdapter multiTypeListAdapter, String str, String str2) {
        this.holder = purposeFilterItemHolder;
        this.purposesAdapter = multiTypeListAdapter;
        this.purposeId = str;
        this.purposeName = str2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MultiTypeListAdapter multiTypeListAdapter = this.purposesAdapter;
        // The adapter's config must be a TvVendorListFilterFragment2, or this cast throws.
        TvVendorListFilterFragment2 tvVendorListFilterFragment2 = (TvVendorListFilterFragment2) multiTypeListAdapter.config;
        // Reads the holder's checkbox rather than the isChecked argument.
        if (this.holder.checkBox.isChecked()) {
            // An id already present is left as it is, with no log; on this path both id and name
            // must be non-null or requireNonNull throws.
            if (!((HashMap) multiTypeListAdapter.state).containsKey(this.purposeId)) {
                ((HashMap) multiTypeListAdapter.state).put(Objects.requireNonNull(this.purposeId), Objects.requireNonNull(this.purposeName));
                tvVendorListFilterFragment2.selectedPurposes = (HashMap) multiTypeListAdapter.state;
                OTLogger.log(4, "OneTrust", "Purposes Added : " + this.purposeId);
                return;
            }
            return;
        }
        ((HashMap) multiTypeListAdapter.state).remove(this.purposeId);
        tvVendorListFilterFragment2.selectedPurposes = (HashMap) multiTypeListAdapter.state;
        OTLogger.log(4, "OneTrust", "Purposes Removed : " + this.purposeId);
    }
}
