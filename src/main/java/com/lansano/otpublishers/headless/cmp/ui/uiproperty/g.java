package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import org.json.JSONObject;

/** A button UI property of the consent screens, with its style values. */
public final class g {
    /**
     * The reference is final, but the object stays mutable; it starts empty.
     */
    public final JSONObject values = new JSONObject();
}
