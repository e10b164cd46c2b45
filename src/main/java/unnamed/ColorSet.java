package unnamed;

/** The text and background colours of a list row in one of its states (selected, focused). */
public final class ColorSet {
    public final Object textColor;
    public final Object backgroundColor;

    public ColorSet(Object textColor, Object backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
