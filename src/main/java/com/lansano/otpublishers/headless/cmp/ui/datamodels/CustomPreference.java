package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * A custom preference of a universal consent purpose: id, name, description, how it shows
 * (displayAs) and its options.
 */
public class CustomPreference {
    public String id;
    public String name;
    public String description;
    public String displayAs;
    /**  The options (PurposeOption). */
    public java.util.List options = new java.util.ArrayList();

    @Override
    public String toString() {
        // description is left out of the text. The options print through their own toString.
        return "CustomPreference(id=" + id + ", name=" + name + ", displayAs=" + displayAs + ", options=" + options + ")";
    }
}
