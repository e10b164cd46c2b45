package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A text of the vendor details theme with its style (a LabelValue).
 */
public class TextContainer {
    public final int kind;
    public LabelValue textStyle = new LabelValue();

    /**
     * kind is fixed at construction; textStyle starts as an empty LabelValue.
     */
    public TextContainer(int kind) {
        this.kind = kind;
    }
}
