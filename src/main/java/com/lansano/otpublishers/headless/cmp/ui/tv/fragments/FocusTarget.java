package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/**
 * Where the D-pad focus of a TV list screen was last sent: to the Accept All / Reject All /
 * Confirm buttons, or anywhere else (the list, the filters, the details).
 */
public enum FocusTarget {
    BUTTONS,
    OTHER
}
