package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/** What a vendor's details screen tells when it closes: the vendor list it was opened from (a). */
public final class d {
    /**
     * Set once at construction and never replaced.
     */
    public final i0 a;

    public d(i0 list) {
        this.a = list;
    }
}
