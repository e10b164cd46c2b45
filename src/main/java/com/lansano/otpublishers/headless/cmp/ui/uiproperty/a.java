package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The vendor list's purpose filter as it shows: background (a), divider (b) and checked (h)
 * colours, its title (o), the style of its purpose names (u, with the unchecked colour in e), its
 * cancel control (r) and the apply button (x).
 */
public class a {
    public String a;
    public String b;
    public String h;
    public String o;
    /**
     * u and r start as separate empty labels and x as an empty d, so none is null until replaced.
     */
    public unnamed.LabelValue u = new LabelValue();
    public unnamed.LabelValue r = new LabelValue();
    public d x = new d();
}
