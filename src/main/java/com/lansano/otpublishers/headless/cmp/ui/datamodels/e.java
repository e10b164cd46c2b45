package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * An option of a universal-consent purpose under the names the options list reads: id (a), label
 * (b), its purpose (f) and custom preference (g).
 */
public class e {
    /**
     * Every field starts null, and nothing here fills or checks them.
     */
    public String a;
    public String b;
    public String f;
    public Object g;
}
