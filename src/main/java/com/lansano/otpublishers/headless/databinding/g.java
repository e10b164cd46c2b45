package com.lansano.otpublishers.headless.databinding;

import androidx.appcompat.widget.SwitchCompat;

/** The vendor list's views as its switch for all vendors reads them: that switch (b). */
public class g {
    public final SwitchCompat b;

    /**
     * VendorsListLayoutBinding passes its allow-all switch here, so b is that switch.
     */
    public g(SwitchCompat b) {
        this.b = b;
    }
}
