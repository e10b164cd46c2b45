package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/** The banner's UI properties as its policy link's click reads them: the link (l). */
public class i {
    /**
     * Null until set, so readers must check it.
     */
    public LinkUiProperty l;
}
