package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import unnamed.Checks;
import unnamed.FragmentSeriesListBinding;
import unnamed.RecyclerViewHolder;

/**
 * Holder for one row of the vendor list in the layout with a legitimate-interest switch (z's first
 * mode): the row's views (u), the list data (v), the configuration (w) and the row's callbacks.
 */
public final class y extends RecyclerViewHolder {
    public final FragmentSeriesListBinding u;
    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.o v;
    public final OTConfiguration w;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b x;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a y;

    public y(FragmentSeriesListBinding binding, com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData, OTConfiguration otConfig,
             com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b onItemToggleCheckedChange,
             com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a onItemClicked) {
        super(binding.root);
        // The configuration is not checked and may be null. The list data and both callbacks may
        // not be.
        Checks.checkNotNullParameter(vendorListData, "vendorListData");
        Checks.checkNotNullParameter(onItemToggleCheckedChange, "onItemToggleCheckedChange");
        Checks.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.u = binding;
        this.v = vendorListData;
        this.w = otConfig;
        this.x = onItemToggleCheckedChange;
        this.y = onItemClicked;
    }

    /** Colours the row's switch for its state: track f, thumb g when on and h when off. */
    public final void s(boolean isChecked) {
        // legitIntSwitch is cast to SwitchCompat, so the layout must provide that widget. For
        // example, a true state uses colours f and g, and a false state uses f and h.
        com.lansano.otpublishers.headless.Internal.Helper.b.G((androidx.appcompat.widget.SwitchCompat) u.legitIntSwitch, v.f, isChecked ? v.g : v.h);
    }
}
