package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/** A row of the vendor list as its diff (adapters.v mode 1) compares it: a the id, b the name, c the consent state. */
public class m {
    /**
     * All three fields are final and set once, in the constructor.
     */
    public final String a;
    public final String b;
    public final ToggleState c;

    public m(String id, String name, ToggleState consentState) {
        a = id;
        b = name;
        c = consentState;
    }
}
