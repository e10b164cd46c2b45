package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * Whether the banner's text area scrolls: state 0 when it always does, else enabledValue ("true"
 * or "false") decides.
 */
public class ScrollProperty {
    /**
     * 0 means the text always scrolls; any other value leaves it to enabledValue.
     */
    public int state;
    public String enabledValue;
}
