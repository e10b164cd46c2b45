package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The text area of the TV banner: state 0 when its height is free (it then scrolls when the text
 * is longer), else it has a configured height and the scroll property says whether it scrolls.
 */
public class BannerContentProperty {
    /**
     * Defaults to 0, the free-height state; scrollProperty stays null until set.
     */
    public int state;
    public ScrollProperty scrollProperty;
}
