package com.lansano.otpublishers.headless.cmp.api;

/** The SDK list's purpose filter data: the filter rows' look (a_2). */
public class j {
    /**
     * Set by PcDataHolder.setUiProperty, and null until then.
     */
    public Object a_2;
}
