package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A link of the consent screens (privacy policy, vendor list): its URL, its text and whether it shows.
 */
public class LinkUiProperty {
    public final int kind;
    public String url;
    public String visible;
    public Object linkTextProperty = new LabelValue();
    public String voiceOverText;

    /** kind 0 is a link of the banner or the preference center. */
    public LinkUiProperty(int kind) {
        this.kind = kind;
    }

    /** The text of the link (its LabelValue). */
    public LabelValue textProperty() {
        // Throws ClassCastException if linkTextProperty holds anything but a LabelValue; returns
        // null when it is null.
        return (LabelValue) linkTextProperty;
    }

    /** The text of the link under the name the detail screens use. */
    public LabelValue getB() {
        return textProperty();
    }

    public void setB(LabelValue value) {
        // Takes only a LabelValue, which keeps textProperty's cast valid.
        linkTextProperty = value;
    }

    /** The URL of the link. */
    public String a() {
        return url;
    }
}
