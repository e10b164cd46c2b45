package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * One row of the SDK and vendor lists: its id and name, a description, the saved consent and
 * whether the row has a toggle at all; the vendor list's rows read it as m.
 */
public class VendorCategoryItem extends m {
    public final String id;
    public final String name;
    public final String description;
    public final ToggleState consentStatus;
    public final ToggleState toggleState;

    public VendorCategoryItem(String id, String name, String description, ToggleState consentStatus, ToggleState toggleState) {
        // The same id, name and consent also go to m, which the vendor list's rows read.
        super(id, name, consentStatus);
        this.id = id;
        this.name = name;
        this.description = description;
        this.consentStatus = consentStatus;
        this.toggleState = toggleState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VendorCategoryItem)) {
            return false;
        }
        VendorCategoryItem item = (VendorCategoryItem) other;
        // This item's id, name and description must be non-null, or equals throws
        // NullPointerException. hashCode has the same requirement, and consentStatus and
        // toggleState must be non-null too.
        return id.equals(item.id) && name.equals(item.name) && description.equals(item.description)
                && consentStatus == item.consentStatus && toggleState == item.toggleState;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals with the usual 31 multiplier, so equal items hash
        // alike.
        return ((((id.hashCode() * 31) + name.hashCode()) * 31 + description.hashCode()) * 31
                + consentStatus.hashCode()) * 31 + toggleState.hashCode();
    }
}
