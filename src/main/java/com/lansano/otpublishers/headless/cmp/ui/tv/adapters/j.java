package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

/** The screen of an options list (n) as b's key handling kind 1 calls it; no built screen is one. */
public interface j {
    /** A key action (22 right, 26 down) that leaves the list. */
    void a(int action);

    /** Back or left. */
    void a();
}
