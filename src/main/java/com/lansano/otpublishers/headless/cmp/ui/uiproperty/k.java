package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import org.json.JSONObject;

/**
 * The UI properties of the TV vendor detail screens (colours, fonts), shared by those screens; the
 * TV screens' properties (ButtonUiProperties) are such properties too.
 */
public class k {
    public final JSONObject values;
    /** The background colour of a TV purpose filter's rows. */
    public String a;

    public k(JSONObject values) {
        // Kept by reference, not copied, so changes to the caller's object show here.
        this.values = values;
    }

    public k() {
        // Without values, this constructor starts from an empty object, so values is never null
        // through it.
        this(new JSONObject());
    }
    /** Whether the SDK list shows its powered-by line (i), and that line's text (y). */
    public boolean i;
    /**
     * i defaults to false and y to null.
     */
    public LabelValue y;
    /** The vendor list rows' link text (w, plain rows; Q, rows with a show-more arrow). */
    public String w;
    public h Q;
    /** The colours of the TV vendor list's rows (tv/adapters/a and b). */
    public unnamed.ButtonProperty O;
}
