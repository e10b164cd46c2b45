package com.lansano.otpublishers.headless.databinding;

import androidx.appcompat.widget.SwitchCompat;

/** The SDK list's views as its switch for all SDKs reads them: that switch (e). */
public class f {
    public final SwitchCompat e;

    /**
     * SdkListLayoutBinding passes its allow-all switch here, so e is that switch.
     */
    public f(SwitchCompat e) {
        this.e = e;
    }
}
