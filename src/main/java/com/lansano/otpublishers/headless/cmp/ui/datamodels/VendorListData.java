package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/** Colours of the vendor list screen, from the preference center's general UI data. */
public final class VendorListData {
    /** Background colour; empty when the configuration sets none. */
    public final String backgroundColor;
    /** The screen's header (its title). */
    public VendorListHeader listHeader = new VendorListHeader();

    public VendorListData(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
