package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/** Takes the focus when it leaves the TV vendor list downwards (TvVendorListFragment: its buttons). */
public interface g0 {
    /**
     * Takes no position: only that the focus left downwards is reported, not from which row.
     */
    void a();
}
