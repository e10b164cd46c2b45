package unnamed;

/**
 * A text of the consent screens (the configured text, colour, font, alignment) under the name the
 * list screens use; the parsers create it as uiproperty.LabelValue, which extends it. DispatchTask
 * (kind 13) uses it as a value with its label.
 */
public class LabelValue extends UiProperty {
    public String label;

    public LabelValue() {
    }

    public LabelValue(String label, Object value) {
        this.label = label;
        // value is the field inherited from UiProperty; label is this class's own.
        this.value = value;
    }
}
