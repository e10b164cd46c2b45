package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import org.json.JSONObject;

/** A text UI property of the consent screens (kind tells which text), with its style values. */
public final class h {
    public final int kind;
    public final JSONObject values = new JSONObject();

    public h(int kind) {
        this.kind = kind;
    }

    /** The text, when one is set. */
    public String a() {
        // Null, not "", when the "text" key is absent.
        return values.optString("text", null);
    }
}
