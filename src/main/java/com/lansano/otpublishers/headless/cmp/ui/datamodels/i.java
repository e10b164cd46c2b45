package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * A row of the SDK list (VendorCategoryItem) under the names the list's adapter and diff read: a
 * the id, b the name, c the description, d the saved consent, e whether it has a switch.
 */
public final class i extends VendorCategoryItem {
    public final String a;
    public final String b;
    public final String c;
    public final ToggleState d;
    public final j e;

    public i(String id, String name, String description, ToggleState consentStatus, ToggleState toggleState) {
        super(id, name, description, consentStatus, toggleState);
        // The fields keep the constructor's arguments, so they match what was passed to the
        // superclass.
        a = id;
        b = name;
        c = description;
        d = consentStatus;
        // Converted by position; see j.of.
        e = j.of(toggleState);
    }

    /** The row of an item the view model built. */
    public static i of(VendorCategoryItem item) {
        // An item that is already a row is returned as is, without a copy. Any other item is
        // copied into a new row.
        return item instanceof i ? (i) item
                : new i(item.id, item.name, item.description, item.consentStatus, item.toggleState);
    }
}
