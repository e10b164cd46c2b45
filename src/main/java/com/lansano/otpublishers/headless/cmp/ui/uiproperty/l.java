package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The SDK list's purpose filter rows as they show: divider colour (b), check box colour (o) and
 * the style of the purpose names (q).
 */
public class l {
    public String b;
    public String o;
    /**
     * q starts non-null, as an empty LabelValue.
     */
    public unnamed.UiProperty q = new LabelValue();
}
