package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;

/** The header of a vendor list screen: its title text (content). */
public class VendorListHeader {
    /**
     * Starts as an empty label, so it is never null before from() sets the title.
     */
    public LabelValue content = new LabelValue();
}
