package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A button of a list filter as the filter reads it: its font (a), colour (b), text colour (c),
 * corner radius (d) and text (g).
 */
public class d {
    /**
     * a starts as an f whose style is -1 (none); the strings start null.
     */
    public f a = new f();
    public String b;
    public String c;
    public String d;
    public String g;
}
