package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/** The screen of an options list (adapters.n) as b's key handling kinds 2-5 call it: the TV vendor details. */
public interface u {
    /** A key action (22 right, 26 down) that leaves the list. */
    void a(int action);

    /** Back or left: back to the list that opened the screen. */
    void o0();
}
