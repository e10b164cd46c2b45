package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/** The purpose filter's accessibility delegate (TvAccessibilityDelegate2) under the name the filter uses. */
public final class w extends TvAccessibilityDelegate2 {
    /**
     * Only forwards both arguments; what each kind does is decided in TvAccessibilityDelegate2.
     */
    public w(x filter, int kind) {
        super(filter, kind);
    }
}
