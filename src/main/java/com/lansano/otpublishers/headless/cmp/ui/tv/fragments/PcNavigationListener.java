package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/**
 * The opener of a TV consent screen, told the screen's actions as action codes (11 banner allow
 * all, 14 confirm, 15 preference center, 17 and 18 the vendor lists, 21 and 22 allow and reject
 * all, 23 back, ...).
 */
public interface PcNavigationListener {
    /**
     * Receives each action of the screen as one code; which codes arrive depends on the screen.
     */
    void onAction(int code);
}
