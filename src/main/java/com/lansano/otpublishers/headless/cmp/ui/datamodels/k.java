package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import unnamed.LabelValue;

/**
 * The look of the SDK list's rows: a whether descriptions show, f the divider colour, g and h the
 * switch track colours on and off, i the thumb colour, j what a screen reader says for a switch, k
 * and l the name's and description's text, p the summary (its powered-by line).
 */
public final class k {
    /**
     * Descriptions show unless a is set to false.
     */
    public boolean a = true;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    /**
     * k and l start as empty labels and p starts null.
     */
    public LabelValue k = new LabelValue();
    public LabelValue l = new LabelValue();
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.k p;
}
