package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * The vendor list's data as its rows read it: the colour of the divider (e), of a row's switch
 * track (f) and of its thumb when on (g) and off (h), the vendor name's text property (k), the
 * switch's description (r), the footer row (w) and the colour of the show-more arrow (x).
 */
public class o {
    public String e;
    public String f;
    public String g;
    public String h;
    public unnamed.LabelValue k;
    public String r;
    /**
     * w starts as an empty property. The other fields start null.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.k w = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.k();
    public String x;
}
