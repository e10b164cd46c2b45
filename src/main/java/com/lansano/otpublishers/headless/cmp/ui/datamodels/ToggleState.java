package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/** State of a consent toggle in the lists: granted, denied, or an item without a toggle. */
public enum ToggleState {
    Grant,
    Deny,
    /**
     * NoToggle marks a row drawn without a toggle. It is not a third consent choice.
     */
    NoToggle
}
