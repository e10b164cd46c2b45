package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The font of a text as the consent screens read it: family (b), size (c), Typeface style (d, -1
 * when none is configured) and the key of an app typeface (e). StyleProperty fills these from its
 * configuration values (syncFont).
 */
public class f {
    public String b;
    public String c;
    /**
     * -1 is the no-style marker that a() tests for.
     */
    public int d = -1;
    public String e;

    /** The Typeface style to use: the configured one, else the view's current one. */
    public static int a(TextView view, int style) {
        if (style != -1) {
            return style;
        }
        Typeface current = view.getTypeface();
        // A view without a typeface falls back to Typeface.NORMAL.
        return current != null ? current.getStyle() : Typeface.NORMAL;
    }
}
