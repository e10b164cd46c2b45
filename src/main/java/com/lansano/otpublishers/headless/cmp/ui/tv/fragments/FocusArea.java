package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/** Where a TV list screen sent the focus last (FocusTarget), under the name the preference center's listeners use. */
public final class FocusArea {
    public static final FocusTarget BUTTONS = FocusTarget.BUTTONS;
    public static final FocusTarget OTHER = FocusTarget.OTHER;

    private FocusArea() {
    }
}
