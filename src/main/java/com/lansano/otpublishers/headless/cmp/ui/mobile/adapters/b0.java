/*
 * View holder for a vendor list row, built on a view binding whose root binding.a becomes the item
 * view. It also carries the list data, the configuration, whether the toggle shows and the click
 * and toggle callbacks for the adapter to read when binding. s restyles the row's switch for a
 * checked or unchecked state.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class b0 extends RecyclerViewHolder {

    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.o v;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a z;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b y;
    public final OTConfiguration w;
    public final boolean x;
    public final com.lansano.otpublishers.headless.databinding.e u;

    public b0(
            com.lansano.otpublishers.headless.databinding.e binding,
            com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData,
            OTConfiguration otConfig,
            boolean showToggle,
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b onItemToggleCheckedChange,
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a onItemClicked
    ) {
        super(binding.a);
        // Vendor data and both callbacks must be non-null; otConfig is stored without a check and
        // may be null.
        Checks.checkNotNullParameter(vendorListData, "vendorListData");
        Checks.checkNotNullParameter(onItemToggleCheckedChange, "onItemToggleCheckedChange");
        Checks.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.u = binding;
        this.v = vendorListData;
        this.w = otConfig;
        this.x = showToggle;
        this.y = onItemToggleCheckedChange;
        this.z = onItemClicked;
    }

    /**
     * Passes the switch and listData.f to b.G, together with g when checked or h when not; c0
     * calls this right after each setChecked so the styling follows the state.
     */
    public final void s(boolean isChecked) {
        SwitchCompat switchCompat = u.c;
        com.lansano.otpublishers.headless.cmp.ui.datamodels.o listData = this.v;
        Checks.checkNotNull(switchCompat);
        com.lansano.otpublishers.headless.Internal.Helper.b.G(switchCompat, listData.f, isChecked ? listData.g : listData.h);
    }

}
