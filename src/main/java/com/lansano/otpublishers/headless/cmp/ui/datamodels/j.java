package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/** The state of a list row's switch under the name the SDK list's adapter uses (ToggleState). */
public enum j {
    Grant,
    Deny,
    NoToggle;

    /** The same state as a ToggleState. */
    public static j of(ToggleState state) {
        // Maps by position, so these constants must keep ToggleState's order. A null state throws.
        return values()[state.ordinal()];
    }
}
