package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/** Where a TV list screen sent the focus last (FocusTarget), under the name the SDK list's row keys use. */
public final class FocusState {
    public static final FocusTarget BUTTONS = FocusTarget.BUTTONS;
    public static final FocusTarget OTHER = FocusTarget.OTHER;

    private FocusState() {
    }
}
