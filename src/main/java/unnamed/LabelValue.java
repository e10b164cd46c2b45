package unnamed;

/** A value with its label. */
public final class LabelValue {
    public final String label;
    public final Object value;

    public LabelValue(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
