package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;

/**
 * Names the stores of consent profiles (b) under the name the consent screens use.
 */
public final class ProfileHelper extends b {
    public ProfileHelper(Context context) {
        // Adds no behaviour; all naming rules live in b.
        super(context);
    }
}
