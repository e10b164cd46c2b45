/*
 * Wraps one row's view binding and keeps the data object, configuration and two callback objects
 * the row was built with. s updates the row's switch with one of two label strings, chosen by the
 * switch's checked state.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

/**
 * <h1>View holder for an item of the vendor list</h1>
 */
public final class d0 extends RecyclerViewHolder {

    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.o v;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a y;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b x;
    public final OTConfiguration w;
    public final com.lansano.otpublishers.headless.databinding.e u;

    /**
     * binding.a goes to the superclass as the row view before any check runs. vendorListData and
     * both callbacks are checked for null, but config is stored without a check and so may be
     * null.
     */
    @SuppressWarnings("ParameterNumber")
    public d0(
            com.lansano.otpublishers.headless.databinding.e binding,
            com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData,
            OTConfiguration config,
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b onItemToggleCheckedChange,
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a onItemClicked
    ) {
        super(binding.a);
        this.u = binding;

        Checks.checkNotNullParameter(vendorListData, "vendorListData");
        Checks.checkNotNullParameter(onItemToggleCheckedChange, "onItemToggleCheckedChange");
        Checks.checkNotNullParameter(onItemClicked, "onItemClicked");

        this.v = vendorListData;
        this.w = config;
        this.x = onItemToggleCheckedChange;
        this.y = onItemClicked;
    }

    /**
     * Chooses v.g when isItemToggleChecked is true and v.h otherwise, then passes the switch u.c,
     * v.f and that label to b.G. For example, false sends v.h alongside v.f.
     */
    public final void s(boolean isItemToggleChecked) {
        SwitchCompat switchCompat = u.c;
        String labelText;
        if (isItemToggleChecked) {
            labelText = v.g;
        } else {
            labelText = v.h;
        }

        Checks.checkNotNull(switchCompat);
        com.lansano.otpublishers.headless.Internal.Helper.b.G(
                switchCompat,
                v.f,
                labelText
        );
    }

}
