package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A link of the preference center theme: its label, URL and the texts that go with it.
 */
public class LinkProperty {
    public LabelValue label = new LabelValue();
    public String url;
    public Object details;

    /** A copy of the link, with a copy of its label. */
    public LinkProperty copy() {
        LinkProperty copy = new LinkProperty();
        LabelValue labelCopy = new LabelValue();
        labelCopy.text = label.text;
        labelCopy.color = label.color;
        labelCopy.textColor = label.textColor;
        // The style and font objects are shared with the original, not copied, so editing them
        // changes both links.
        labelCopy.textStyle = label.textStyle;
        labelCopy.font = label.font;
        labelCopy.textEnabled = label.textEnabled;
        labelCopy.show = label.show;
        labelCopy.visibility = label.visibility;
        labelCopy.textAlignment = label.textAlignment;
        labelCopy.textAlign = label.textAlign;
        copy.label = labelCopy;
        copy.url = url;
        // details is shared as the same object too.
        copy.details = details;
        return copy;
    }
}
