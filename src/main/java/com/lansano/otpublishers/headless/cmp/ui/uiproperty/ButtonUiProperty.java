package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A button of the banner or the preference center as the configuration describes it: besides the
 * ButtonProperty values its border, focus colours, whether it shows (visible "true", visibility a
 * View visibility) or shows as a link.
 */
public class ButtonUiProperty extends ButtonProperty {
    /** Background colour while the button or row has the focus (focusColor as the filter rows read it). */
    public String focusBackgroundColor;
    public String textColorDark;
    /** The texts and colours of a filter's apply button under the names the filter reads. */
    public String applyText;
    public String buttonColor;
    public String cornerRadius;
    public String color;
    public String borderWidth;
    public String textAlignment;
    public String showAsLink;
    public String visible;
    /** The label shown with the button (a LabelValue). */
    public Object visibleLabel;
    /**
     * Defaults to 0, which is View.VISIBLE.
     */
    public int visibility;

    /** The label of the entry (visibleLabel), for the TV lists. */
    public LabelValue getLabelProperty() {
        // Null when visibleLabel is unset or holds anything but a LabelValue; never throws.
        return visibleLabel instanceof LabelValue ? (LabelValue) visibleLabel : null;
    }

    public ButtonUiProperty() {
        // Every ButtonUiProperty starts with a TextStyleProperty(1), so, unlike a plain
        // ButtonProperty, textStyle is not null until reassigned.
        textStyle = new TextStyleProperty(1);
    }
}
