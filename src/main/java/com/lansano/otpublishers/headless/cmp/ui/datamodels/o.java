package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * The vendor list's data as its rows read it: the colour of a row's switch track (f) and of its
 * thumb when on (g) and off (h).
 */
public class o {
    public String f;
    public String g;
    public String h;
}
